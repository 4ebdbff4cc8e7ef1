/*
 * Builds the placeholder shown when an archive list is empty and chooses background drawables for
 * list rows, both keyed by an integer type from 1 to 8. createEmptyView inflates the empty layout
 * against the RecyclerView and adjusts its image and text for the type. setItemBackground puts one
 * drawable on either the v_bg or the cl view of a row. It uses a separate *_last drawable when the
 * row's layout position equals the position passed in. Both methods keep no state of their own.
 */
package com.ixtatix.student.utils

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.resources2.DrawableResources
import app.resources2.LayoutIds
import app.resources2.ViewIds
import com.chad.library.adapter.base.viewholder.BaseViewHolder

object ArchiveViewHelper {

    fun createEmptyView(fragment: Fragment, rv: RecyclerView, type: Int): View {
        // Inflated with rv as parent so the layout params fit a RecyclerView, but attachToRoot is
        // false, leaving placement to the caller.
        val emptyView: View = fragment.layoutInflater.inflate(
            LayoutIds.student_v_empty,
            rv,
            false
        )

        val ivEmpty = emptyView.findViewById<AppCompatImageView>(ViewIds.iv_empty)
        val tvEmpty = emptyView.findViewById<TextView>(ViewIds.tv_empty)
        // Types outside 1–8 match no branch, so the view keeps whatever image and text the layout
        // itself defines.
        when (type) {
            // Type 1 hides the main text and shows the second text view instead, and sets its
            // drawable as the background rather than the image source, unlike the other types.
            1 -> {
                tvEmpty.isGone = true
                emptyView.findViewById<TextView>(ViewIds.tv_empty2).isVisible = true
                ivEmpty.setBackgroundResource(DrawableResources.empty_archive_v)
            }

            2 -> {
                //影像档案
                ivEmpty.setImageResource(DrawableResources.empty_ablum_v)
                tvEmpty.text = "快去创建影像档案吧～"
            }

            3 -> {
                //成长足迹
                ivEmpty.setImageResource(DrawableResources.empty_dynamic_v)
                tvEmpty.text = "快去分享动态足迹吧～"
            }

            // Types 4 and 7 show only the image; their text view is hidden.
            4 -> {
                ivEmpty.setImageResource(DrawableResources.empty_subject_v)
                tvEmpty.isGone = true
            }

            5 -> {
                //个人荣誉
                ivEmpty.setImageResource(DrawableResources.empty_honor_v)
                tvEmpty.text = "快去记录荣誉档案吧～"
            }

            6 -> {
                //个人职务
                ivEmpty.setImageResource(DrawableResources.empty_job_v)
                tvEmpty.text = "快去添加职务档案吧～"
            }

            7 -> {
                ivEmpty.setImageResource(DrawableResources.empty_health_v)
                tvEmpty.isGone = true
            }

            8 -> {
                ivEmpty.setImageResource(DrawableResources.empty_base_v)
                tvEmpty.text = "快去添加基础档案吧～～"
            }
        }
        return emptyView
    }

    /**
     * Nothing happens when view is null. A type with no branch here (such as 3) returns early, but
     * on the last row v_bg has already been cleared by then.
     */
    fun setItemBackground(view: View?, helper: BaseViewHolder, position: Int, type: Int, text: String? = null) {
        view?.let {
            //是否是最后一个item
            val lastDrawable = if (helper.layoutPosition == position) {
                // On the last row v_bg is cleared first so only the cl drawable shows; type 1
                // skips this because its last drawable goes on v_bg itself.
                if (type != 1)
                    helper.setBackgroundResource(ViewIds.v_bg, 0)
                when (type) {
                    1 -> Pair(
                        ViewIds.v_bg,
                        DrawableResources.home_archive_bg_last
                    )

                    2 -> Pair(
                        ViewIds.cl,
                        DrawableResources.home_album_bg_last
                    )

                    // Type 4 picks the process drawable when text contains 过程, and the result
                    // drawable otherwise, including when text is null.
                    4 -> if (text != null && text.contains("过程")) {
                        Pair(
                            ViewIds.cl,
                            DrawableResources.home_subject_process_bg_last
                        )
                    } else {
                        Pair(
                            ViewIds.cl,
                            DrawableResources.home_subject_result_bg_last
                        )
                    }

                    5 -> Pair(
                        ViewIds.cl,
                        DrawableResources.home_honor_bg_last
                    )

                    6 -> Pair(
                        ViewIds.cl,
                        DrawableResources.home_job_process_bg_last
                    )

                    // Type 7 compares text to exactly "1"; any other value, null included, selects
                    // the bg2 variant.
                    7 -> if (text == "1") {
                        Pair(
                            ViewIds.cl,
                            DrawableResources.home_health_process_bg1_last
                        )
                    } else {
                        Pair(
                            ViewIds.cl,
                            DrawableResources.home_health_process_bg2_last
                        )
                    }

                    8 -> Pair(
                        ViewIds.cl,
                        DrawableResources.home_base_process_bg_last
                    )

                    else -> return
                }
            } else {
                // Non-last rows clear cl first, since a reused holder may still carry a last-row
                // drawable there.
                helper.setBackgroundResource(ViewIds.cl, 0)
                when (type) {
                    1 -> Pair(
                        ViewIds.v_bg,
                        DrawableResources.home_archive_bg
                    )

                    2 -> Pair(
                        ViewIds.v_bg,
                        DrawableResources.home_album_bg
                    )

                    // Type 4 is the only type that still draws on cl for non-last rows, so the
                    // clear above is immediately replaced.
                    4 -> if (text != null && text.contains("过程")) {
                        Pair(
                            ViewIds.cl,
                            DrawableResources.home_subject_process_bg
                        )
                    } else {
                        Pair(
                            ViewIds.cl,
                            DrawableResources.home_subject_result_bg
                        )
                    }

                    5 -> Pair(
                        ViewIds.v_bg,
                        DrawableResources.home_honor_bg
                    )

                    6 -> Pair(
                        ViewIds.v_bg,
                        DrawableResources.home_job_process_bg
                    )

                    7 -> if (text == "1") {
                        Pair(
                            ViewIds.v_bg,
                            DrawableResources.home_health_process_bg1
                        )
                    } else {
                        Pair(
                            ViewIds.v_bg,
                            DrawableResources.home_health_process_bg2
                        )
                    }

                    8 -> Pair(
                        ViewIds.v_bg,
                        DrawableResources.home_base_process_bg
                    )

                    else -> return
                }
            }
            // Every path that reaches here has produced a pair, because the else branches return;
            // the drawable goes on whichever view id that branch chose.
            helper.setBackgroundResource(lastDrawable.first, lastDrawable.second)
        }
    }
}
