/*
 * Builds a styled SpannableStringBuilder one segment at a time. Style fields are set for the
 * current text, then flush appends that text and attaches one span per active style over exactly
 * the appended range. Each flush resets the flag or marker of every style it applied, along with
 * spanFlags, so styles don't carry into the next segment. setText flushes the previous segment
 * before taking new text, and build flushes the last one. Styles without a setter are chosen by
 * assigning the public fields before the next flush.
 */
package app.common;

import android.content.res.Resources;
import android.graphics.BlurMaskFilter;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.AlignmentSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.BulletSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.LeadingMarginSpan;
import android.text.style.MaskFilterSpan;
import android.text.style.QuoteSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.ScaleXSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.SubscriptSpan;
import android.text.style.SuperscriptSpan;
import android.text.style.TypefaceSpan;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;
import android.util.TypedValue;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class SpanBuilder {
  public CharSequence text;
  public SpannableStringBuilder spanned;

  @ColorInt
  public int foregroundColor;
  /**
   * Marks the four colour fields as unset, so a colour with exactly this value is never applied.
   */
  public int unsetColor = 0x12000000;
  @ColorInt
  public int backgroundColor;
  @ColorInt
  public int quoteColor;
  @ColorInt
  public int tagColor;
  public boolean strikethrough;
  public boolean underline;
  public boolean superscript;
  public boolean subscript;
  public boolean bold;
  public boolean italic;
  public boolean blur;
  public float blurRadius;
  public BlurMaskFilter.Blur blurStyle;
  public boolean boldItalic;
  public String typeface;
  /**
   * In pixels; 0 or below means no size span.
   */
  public int absoluteSize = 0;
  /**
   * relativeSize and scaleX use -1 as their unset marker; flush compares against it exactly and
   * restores it after use.
   */
  public float relativeSize;
  public float scaleX;
  /**
   * Used for most spans and reset after each flush; quote and bullet spans are set with flags 0
   * instead.
   */
  public int spanFlags;
  public Layout.Alignment alignment;
  public ClickableSpan clickSpan;
  public String url;
  public boolean hasLeadingMargin;
  public int leadingMarginFirst;
  public int leadingMarginRest;
  public boolean hasBullet;
  public int bulletGapWidth;
  public int bulletColor;
  /**
   * Applied to the next segment only, then cleared. setSpan moves a span object that is already
   * attached, so an object reused across segments, here or in clickSpan, ends up only on the last
   * one.
   */
  public List<Object> extraSpans = new ArrayList<>();

  public SpanBuilder(@NonNull CharSequence text) {
    this.text = text;
    // A new builder applies no span until a field is set, because every colour starts at the
    // marker and both scale factors at -1.
    spanFlags = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE;
    foregroundColor = unsetColor;
    backgroundColor = unsetColor;
    quoteColor = unsetColor;
    tagColor = unsetColor;
    relativeSize = -1.0f;
    scaleX = -1.0f;
    spanned = new SpannableStringBuilder();
  }

  public static SpanBuilder of(@NonNull CharSequence text) {
    return new SpanBuilder(text);
  }

  public SpanBuilder setText(@NonNull CharSequence text) {
    // Flushes the pending segment first so that its styles attach to the old text, not the new.
    flush();
    this.text = text;
    return this;
  }

  public SpanBuilder bold() {
    bold = true;
    return this;
  }




  public SpannableStringBuilder build() {
    // Returns the same object the builder keeps appending to. Calling build again appends the
    // current text a second time, because flush never clears text.
    flush();
    return spanned;
  }

  public final void flush() {
    // The span range covers only this append: with 5 characters already built and "abc" as text,
    // spans go on 5 to 8.
    int start = spanned.length();
    spanned.append(text);
    int end = spanned.length();

    if (backgroundColor != unsetColor) {
      spanned.setSpan(
          new BackgroundColorSpan(backgroundColor),
          start,
          end,
          spanFlags
      );
      backgroundColor = unsetColor;
    }
    if (tagColor != unsetColor) {
      // The tag draws its text in foregroundColor, which is read here before the foreground block
      // below resets it. If no foreground was set, the tag text is drawn in the unset marker
      // value.
      spanned.setSpan(
          new RoundedBackgroundSpan(tagColor,foregroundColor),
          start,
          end,
          spanFlags
      );
      tagColor = unsetColor;
    }
    if (foregroundColor != unsetColor) {
      spanned.setSpan(
          new ForegroundColorSpan(foregroundColor),
          start,
          end,
          spanFlags
      );
      foregroundColor = unsetColor;
    }
    if (hasLeadingMargin) {
      spanned.setSpan(
          new LeadingMarginSpan.Standard(leadingMarginFirst, leadingMarginRest),
          start,
          end,
          spanFlags
      );
      hasLeadingMargin = false;
    }
    if (quoteColor != unsetColor) {
      spanned.setSpan(
          new QuoteSpan(quoteColor),
          start,
          end,
          0
      );
      quoteColor = unsetColor;
    }
    if (hasBullet) {
      spanned.setSpan(
          new BulletSpan(bulletGapWidth, bulletColor),
          start,
          end,
          0
      );
      hasBullet = false;
    }
    if (relativeSize != -1.0f) {
      spanned.setSpan(
          new RelativeSizeSpan(relativeSize),
          start,
          end,
          spanFlags
      );
      relativeSize = -1.0f;
    }
    if (scaleX != -1.0f) {
      spanned.setSpan(
          new ScaleXSpan(scaleX),
          start,
          end,
          spanFlags
      );
      scaleX = -1.0f;
    }
    if (strikethrough) {
      spanned.setSpan(
          new StrikethroughSpan(),
          start,
          end,
          spanFlags
      );
      strikethrough = false;
    }
    if (underline) {
      spanned.setSpan(
          new UnderlineSpan(),
          start,
          end,
          spanFlags
      );
      underline = false;
    }
    if (superscript) {
      spanned.setSpan(
          new SuperscriptSpan(),
          start,
          end,
          spanFlags
      );
      superscript = false;
    }
    if (subscript) {
      spanned.setSpan(
          new SubscriptSpan(),
          start,
          end,
          spanFlags
      );
      subscript = false;
    }
    if (bold) {
      spanned.setSpan(
          new StyleSpan(Typeface.BOLD),
          start,
          end,
          spanFlags
      );
      bold = false;
    }
    if (italic) {
      spanned.setSpan(
          new StyleSpan(Typeface.ITALIC),
          start,
          end,
          spanFlags
      );
      italic = false;
    }
    if (boldItalic) {
      spanned.setSpan(
          new StyleSpan(Typeface.BOLD_ITALIC),
          start,
          end,
          spanFlags
      );
      boldItalic = false;
    }
    if (absoluteSize > 0) {
      spanned.setSpan(
          new AbsoluteSizeSpan(absoluteSize),
          start,
          end,
          spanFlags
      );
      absoluteSize = 0;
    }
    if (typeface != null) {
      spanned.setSpan(
          new TypefaceSpan(typeface),
          start,
          end,
          spanFlags
      );
      typeface = null;
    }
    if (alignment != null) {
      spanned.setSpan(
          new AlignmentSpan.Standard(alignment),
          start,
          end,
          spanFlags
      );
      alignment = null;
    }
    if (clickSpan != null) {
      spanned.setSpan(
          clickSpan,
          start,
          end,
          spanFlags
      );
      clickSpan = null;
    }
    if (url != null) {
      spanned.setSpan(
          new URLSpan(url),
          start,
          end,
          spanFlags
      );
      url = null;
    }
    if (blur) {
      spanned.setSpan(
          new MaskFilterSpan(new BlurMaskFilter(blurRadius, blurStyle)),
          start,
          end,
          spanFlags
      );
      blur = false;
    }
    // Each extra span gets the same range and flags as the built-in styles.
    if (extraSpans.size() > 0) {
      for (Object extraSpan : extraSpans) {
        spanned.setSpan(
            extraSpan,
            start,
            end,
            spanFlags
        );
      }
      extraSpans.clear();
    }

    // A custom flag value therefore lasts for one segment only.
    spanFlags = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE;
  }
  public SpanBuilder foregroundColor(@ColorInt int color) {
    foregroundColor = color;
    return this;
  }
  public SpanBuilder textSize(float sp) {
    // AbsoluteSizeSpan takes pixels, so sp is converted with the system display metrics rather
    // than the app's resources and then truncated; 43.5 px becomes 43.
    absoluteSize = (int) TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP,
        sp,
        Resources.getSystem().getDisplayMetrics()
    );
    return this;
  }
}
