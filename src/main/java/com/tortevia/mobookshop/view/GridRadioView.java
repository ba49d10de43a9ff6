/*
 * Lays out Item entries as a two-column grid of tappable panels that behave as a single-choice
 * group. setItems builds the rows, and each panel is appended to mPanels in item order, so a
 * panel's index there equals its item's index. A tap stores that index, restyles every panel
 * through setSelected, then notifies the listener. Calling setSelected directly only changes the
 * look; getSelected still reports the last tapped index.
 */
package com.tortevia.mobookshop.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.tortevia.library.utils.DimensUtils;
import com.tortevia.mobookshop.R;

import java.util.ArrayList;
import java.util.List;

public class GridRadioView extends TableLayout {

    private OnSelectListener mOnSelectListener;
    private List<Item>       mItems;
    private List<View>       mPanels     = new ArrayList<>();
    /**
     * Backgrounds swapped onto panels by setSelected; every panel starts with mNormalRes.
     */
    private int              mSelectedRes = R.drawable.bg_grid_radio_selected;
    private int              mNormalRes  = R.drawable.bg_grid_radio_normal;
    private int              mCurSelectIndex;
    /**
     * Fixed 84dp height for every row, converted to pixels once in the constructor.
     */
    private int              mRowHeight;

    public GridRadioView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mRowHeight = DimensUtils.dip2px(getContext(), 84f);
    }

    public GridRadioView(@NonNull Context context) {
        this(context, null);
    }


    public void setItems(List<Item> items) {
        mItems = items;
        initView();
    }


    private void initView() {
        // A null list leaves the view unchanged; an empty list builds zero rows.
        if (mItems == null) {
            return;
        }
        // One params object is shared by every cell, so all cells get the same height and 8dp top,
        // left and right margins.
        TableRow.LayoutParams layoutParams = new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, mRowHeight);
        layoutParams.weight = 1f;
        layoutParams.topMargin = DimensUtils.dip2px(getContext(), 8f);
        layoutParams.leftMargin = DimensUtils.dip2px(getContext(), 8f);
        layoutParams.rightMargin = DimensUtils.dip2px(getContext(), 8f);
        // An odd item count leaves the last item alone in its row. For example, 5 items give 3
        // rows and 5 panels.
        final int size = mItems.size();
        // two panels per row
        for (int i = 0, j = 0; i < (size + 1) / 2; i++) {
            TableRow row = new TableRow(getContext());
            row.addView(newPanel(mItems.get(j++)), layoutParams);
            if (j < size) row.addView(newPanel(mItems.get(j++)), layoutParams);
            addView(row);
        }

    }

    /**
     * Each panel is a frame holding two centered text lines and a hidden tag image in its
     * bottom-right corner; the tag's id is what setSelected later looks up.
     */
    private FrameLayout newPanel(Item item) {
        LinearLayout textContainer = new LinearLayout(getContext());
        TextView text_1 = new TextView(getContext());
        text_1.setId(R.id.grid_radio_text_1);
        text_1.setTextColor(getResources().getColor(R.color.txt_font));
        text_1.setTextSize(14f);
        text_1.setText(item.text1);

        textContainer.addView(text_1);

        TextView text_2 = new TextView(getContext());
        text_2.setId(R.id.grid_radio_text_2);
        text_2.setText(item.text2);
        text_2.setTextColor(getResources().getColor(R.color.txt_font_999999));
        text_2.setTextSize(10f);
        // TextUtils.isEmpty is true for both null and "", and either way the second line is hidden
        // so the first line is centered alone.
        if (TextUtils.isEmpty(item.text2)) {
            text_2.setVisibility(GONE);
        }
        textContainer.addView(text_2);
        
        textContainer.setGravity(Gravity.CENTER);
        textContainer.setOrientation(LinearLayout.VERTICAL);

        ImageView tagImage = new ImageView(getContext());
        FrameLayout.LayoutParams tagLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        tagLayoutParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        tagImage.setId(R.id.grid_radio_image_tag);
        tagImage.setImageResource(R.drawable.ic_tag_select);
        tagImage.setVisibility(GONE);

        final FrameLayout panel = new FrameLayout(getContext());
        panel.addView(textContainer);
        panel.addView(tagImage, tagLayoutParams);
        panel.setBackgroundResource(mNormalRes);
        // Panels are added in item order, so this position becomes the index reported on click.
        mPanels.add(panel);
        panel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index is looked up when clicked rather than captured, using the same list
                // setSelected walks.
                mCurSelectIndex = mPanels.indexOf(panel);
                setSelected(mCurSelectIndex);
                if (mOnSelectListener != null) {
                    mOnSelectListener.onSelect(mCurSelectIndex);
                }
            }
        });
        return panel;
    }


    /**
     * Exactly one panel gets the selected background and visible tag; a position outside 0 to size
     * - 1, such as -1, leaves every panel normal.
     */
    public void setSelected(int position) {
        if (mPanels == null || mPanels.isEmpty()) {
            return;
        }
        for (int i = 0; i < mPanels.size(); i++) {
            final View panel = mPanels.get(i);
            // The cast relies on every panel coming from newPanel, which always adds this
            // ImageView.
            final ImageView tagImage = (ImageView) panel.findViewById(R.id.grid_radio_image_tag);
            if (position == i) {
                panel.setBackgroundResource(mSelectedRes);
                if (tagImage.getVisibility() != VISIBLE) {
                    tagImage.setVisibility(VISIBLE);
                }
            } else {
                panel.setBackgroundResource(mNormalRes);
                if (tagImage.getVisibility() != GONE) {
                    tagImage.setVisibility(GONE);
                }
            }
        }
    }

    /**
     * Returns 0 before any tap, even though no panel is shown as selected yet.
     */
    public int getSelected() {
        return mCurSelectIndex;
    }

    public void setOnSelectListener(OnSelectListener listener) {
        mOnSelectListener = listener;
    }

    public static class Item {
        public String text1 = "";
        public String text2 = "";

        public Item(String text1, String text2) {
            this.text1 = text1;
            this.text2 = text2;
        }
    }

    /**
     * position is the item's index in the list passed to setItems.
     */
    public interface OnSelectListener {
        void onSelect(int position);
    }

}
