/*
 * Binds archive entries: the name with the searched words in bold, the creation time formatted
 * through Joda DateTime, and an icon chosen from the type fields. The provider holds the edit flag
 * and two selection lists that a click changes together; the screen reads them through the
 * getters. ActionListener is told of every click, in or out of edit mode, after any toggle, so it
 * sees the updated selection. setEdit redraws the list; setKeywords does not.
 */
package com.drarovan.hhome.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.drakeet.multitype.ItemViewBinder;
import com.drarovan.hhome.R;
import com.drarovan.hhome.listener.ActionListener;
import com.drarovan.hhome.model.FileModel;

import org.joda.time.DateTime;

import java.util.ArrayList;

/**
 * A folder or file of an archive. A click reports "FileProvider.CLICK"; in edit mode it first
 * checks or unchecks the row (selectList, and their uuids in selectIdList).
 */
public class FileProvider extends ItemViewBinder<FileModel, FileProvider.Holder> {
    private final Context context;
    private final ActionListener listener;
    private boolean edit;
    /**
     * Kept in step with selectList: a click adds an entry to both or removes it from both, and
     * checked state is decided by uuid alone.
     */
    private ArrayList<String> selectIdList = new ArrayList<>();
    private ArrayList<FileModel> selectList = new ArrayList<>();

    public FileProvider(Context context, ActionListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public boolean isEdit() {
        return edit;
    }

    /** Entering or leaving edit mode starts with nothing checked (new lists: a screen may still hold the old ones). */
    public void setEdit(boolean edit) {
        this.edit = edit;
        selectIdList = new ArrayList<>();
        selectList = new ArrayList<>();
        // Redraws every row so the checkboxes appear or hide and all show unchecked.
        getAdapter().notifyDataSetChanged();
    }

    public ArrayList<String> getSelectIdList() {
        return selectIdList;
    }

    public ArrayList<FileModel> getSelectList() {
        return selectList;
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name;
        final TextView info;
        final CheckBox check;

        Holder(View view) {
            super(view);
            icon = view.findViewById(R.id.iv_icon);
            name = view.findViewById(R.id.tv_name);
            info = view.findViewById(R.id.tv_info);
            check = view.findViewById(R.id.cb_select);
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.item_file, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, FileModel item) {
        holder.name.setText(highlight(item.getFormFileName()));
        // A null createTime leaves the line blank; otherwise the value goes as-is to Joda's
        // DateTime and is shown with the 24-hour pattern yyyy-MM-dd HH:mm.
        holder.info.setText(item.getCreateTime() == null ? "" : new DateTime(item.getCreateTime()).toString("yyyy-MM-dd HH:mm"));
        Integer type = item.getType();
        // type 1 takes the folder icon and is tested first; otherwise fileType 1 loads the
        // thumbnail through Glide, and anything else, nulls included, gets the generic file icon.
        // For example, type null with fileType 1 shows the thumbnail.
        if (type != null && type == 1) {
            holder.icon.setImageResource(R.drawable.ic_folder);
        } else if (item.getFileType() != null && item.getFileType() == 1) {
            Glide.with(holder.icon).load(item.getThumbUrl()).into(holder.icon);
        } else {
            holder.icon.setImageResource(R.drawable.ic_file);
        }
        holder.check.setVisibility(edit ? View.VISIBLE : View.GONE);
        holder.check.setChecked(selectIdList.contains(item.getUuid()));
        holder.itemView.setOnClickListener(v -> {
            if (edit) {
                // remove returns true only if the uuid was present, so one click unchecks a
                // checked row and checks an unchecked one; the FileModel is removed from
                // selectList by equals.
                if (selectIdList.remove(item.getUuid())) {
                    selectList.remove(item);
                } else {
                    selectIdList.add(item.getUuid());
                    selectList.add(item);
                }
                // Only this row's checkbox is updated, without notifying the adapter.
                holder.check.setChecked(selectIdList.contains(item.getUuid()));
            }
            listener.onAction("FileProvider.CLICK", holder.getAdapterPosition(), item);
        });
    }

    private String keywords;

    /** The searched words, shown bold in the names. */
    public void setKeywords(String keywords) {
        // Rows already bound keep their old bolding until the adapter rebinds them.
        this.keywords = keywords;
    }

    private CharSequence highlight(String name) {
        // The name is returned unchanged when there is no keyword or no case-sensitive match.
        if (name == null || keywords == null || keywords.isEmpty() || !name.contains(keywords)) return name;
        android.text.SpannableString text = new android.text.SpannableString(name);
        // Only the first match is bolded: for the name "ab ab" and keyword "ab", the span covers
        // indexes 0 to 2.
        int start = name.indexOf(keywords);
        text.setSpan(new android.text.style.StyleSpan(android.graphics.Typeface.BOLD), start, start + keywords.length(), 0);
        return text;
    }
}
