/*
 * Fills the hot-comment list rows and wires each row's like, reply and more actions to the hosting
 * BookCommentSocialActivity and to BookCommentSocialApi. getView binds a bean from mList into a
 * view cached per position. It then attaches listeners that capture that row's bean, key ID,
 * holder and position. Likes go to the server and, on success, change the bean and redraw the
 * list. Replies set static fields on the activity and toggle the keyboard. showPopupWindow builds
 * the more menu with reply, share as image, copy text and report.
 */
package com.tortevia.mobookshop.app.main.adapter;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tortevia.library.network.callback.ResponseCallback;
import com.tortevia.library.utils.ImageUtils;
import com.tortevia.library.utils.SpannableStringUtils;
import com.tortevia.library.utils.ToastUtils;
import com.tortevia.mobookshop.R;
import com.tortevia.mobookshop.app.main.BookCommentSocialActivity;
import com.tortevia.mobookshop.app.main.ShareCommentPicActivity;
import com.tortevia.mobookshop.entities.response.QueryBookCommentByHotResponseData;
import com.tortevia.mobookshop.httpapi.BookCommentSocialApi;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class HotCommentAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    /**
     * Maps each position to the view inflated for it; getView reuses that view instead of
     * convertView, so every position keeps its own row view for the adapter's life and memory
     * grows with the number of distinct positions shown.
     */
    private HashMap mHashMap = new HashMap();
    private HashMap mDataHashMap = new HashMap();
    private BookCommentSocialActivity mContext;
    private List<QueryBookCommentByHotResponseData.BookCommentInfoBean> mList;
    /**
     * Shared scratch field reassigned on every getView call; by click time it holds whichever row
     * was bound last, so listeners use final copies instead.
     */
    private QueryBookCommentByHotResponseData.BookCommentInfoBean bookCommentInfoBean;
    private String commentKeyID;
    private int userIsLike;
    private int mUserIsLike;
    private QueryBookCommentByHotResponseData.BookCommentInfoBean.BookCommentBean bookCommentBean;
    /**
     * Raw screen coordinates of the last touch-down on a more button, shared by all rows and read
     * when the popup is positioned.
     */
    private int x;
    private int y;
    private String userKeyID,mobilePhone,bookInfoKeyID,bookStockKeyID;

    public HotCommentAdapter(Context context, List<QueryBookCommentByHotResponseData.BookCommentInfoBean> mList, String userKeyID, String mobilePhone, String bookInfoKeyID, String bookStockKeyID) {

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.mList = mList;
        // The cast throws ClassCastException unless the context is a BookCommentSocialActivity;
        // its public fields and static reply state are used below.
        this.mContext = (BookCommentSocialActivity) context;
        this.userKeyID = userKeyID;
        this.mobilePhone = mobilePhone;
        this.bookInfoKeyID = bookInfoKeyID;
        this.bookStockKeyID = bookStockKeyID;
    }

    /**
     * Only swaps the list reference and returns it; rows change on screen only after the caller
     * triggers notifyDataSetChanged.
     */
    public List notifyAdapterData(List<QueryBookCommentByHotResponseData.BookCommentInfoBean> bookCommentInfoBeanList) {
        this.mList = bookCommentInfoBeanList;
        return mList;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        // Always null, and getItemId always 0: rows are read from mList by position directly.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        bookCommentInfoBean = mList.get(position);
        ViewHolder viewHolder;
        // A null lookup means this position has never been shown, so a view is inflated and
        // cached; the convertView passed in is ignored either way.
        if (mHashMap.get(position) == null) {
            // The bean is recorded only on first inflation. The share action reads the current
            // list entry, not this stored bean.
            mDataHashMap.put(position, bookCommentInfoBean);
            convertView = inflater.inflate(R.layout.item_comment, parent, false);
            viewHolder = new ViewHolder(convertView);
            mHashMap.put(position, convertView);
            convertView.setTag(viewHolder);
        } else {
            convertView = (View) mHashMap.get(position);
            viewHolder = (ViewHolder) convertView.getTag();
        }

        //头像
        ImageUtils.bind(mContext, viewHolder.commentHeaderImg, bookCommentInfoBean.getCommentHeadImg());
        //昵称
        viewHolder.commentNickName.setText(bookCommentInfoBean.getCommentNickName());
        //时间
        long currentTime = System.currentTimeMillis() / 1000;
        // Both times are in milliseconds and are cut to whole seconds before the subtraction.
        long commentSeconds = bookCommentInfoBean.getCommentTime() / 1000;
        long alreadyTime = currentTime - commentSeconds;

        // Buckets on elapsed seconds: below 60; 60 to 3599 in whole minutes; 3600 to 172799 in
        // whole hours. For example, 7200 s gives "2小时前". A comment time in the future gives a
        // negative value and lands in the first bucket.
        if (alreadyTime < 60) {
            viewHolder.commentTime.setText("刚刚");
        } else if (60 <= alreadyTime && alreadyTime < 3600) {
            viewHolder.commentTime.setText(alreadyTime / 60 + "分钟前");
        } else if (3600 <= alreadyTime && alreadyTime < 172800) {
            viewHolder.commentTime.setText(alreadyTime / 3600 + "小时前");
        } else {
            // From 48 hours on, the original milliseconds are formatted as month-day and
            // hour-minute in the default time zone, with a hyphen between hour and minute and no
            // year.
            SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH-mm");
            String dateString = sdf.format(new Date(bookCommentInfoBean.getCommentTime()));
            viewHolder.commentTime.setText(dateString);
        }
        //评论数
        viewHolder.itemCommentCount.setText(bookCommentInfoBean.getFollowNum() + "");
        //赞
        viewHolder.itemZanCount.setText(bookCommentInfoBean.getLikeNum() + "");
        mUserIsLike = bookCommentInfoBean.getUserIsLike();
        // Zero means the current user has not liked it (grey icon); any other value shows the
        // solid icon. Both branches set the icon because a cached view keeps its previous image.
        if (mUserIsLike == 0) {
            viewHolder.itemZanImg.setImageResource(R.mipmap.zan_gary_comment);
        } else {
            viewHolder.itemZanImg.setImageResource(R.mipmap.zan_solid_comment);
        }
        // Likes the comment, or revokes the like; on success the row shows the new count and icon.
        final QueryBookCommentByHotResponseData.BookCommentInfoBean likeBean = bookCommentInfoBean;
        viewHolder.zanLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ResponseCallback callback = new ResponseCallback() {
                    @Override
                    public void onSuccess(String decode) {
                        // State changes only after the server confirms: the flag flips, then the
                        // count moves by the new flag. A like on a count of 5 flips 0 to 1 and
                        // gives 6; a later revoke flips it back and returns the count to 5.
                        likeBean.setUserIsLike(likeBean.getUserIsLike() == 0 ? 1 : 0);
                        likeBean.setLikeNum(likeBean.getLikeNum() + (likeBean.getUserIsLike() == 0 ? -1 : 1));
                        notifyDataSetChanged();
                    }
                };
                // The flag at click time picks the call: 0 sends a like, any other value a revoke,
                // which takes no book stock key ID.
                if (likeBean.getUserIsLike() == 0) {
                    BookCommentSocialApi.getInstance().bookCommentLike(mContext, userKeyID, mobilePhone, likeBean.getKeyID(), bookInfoKeyID, bookStockKeyID, callback);
                } else {
                    BookCommentSocialApi.getInstance().revokeBookCommentLike(mContext, userKeyID, mobilePhone, likeBean.getKeyID(), bookInfoKeyID, callback);
                }
            }
        });
        //评论内容
        viewHolder.commentText.setText(bookCommentInfoBean.getCommentContent());
        //回复评论者
        bookCommentBean = bookCommentInfoBean.getBookComment();
        // Visibility is set on both branches because a cached view may still show a reply from
        // earlier data.
        if (bookCommentBean==null){
            viewHolder.replyCommentNick.setVisibility(View.GONE);
        }else {
            viewHolder.replyCommentNick.setVisibility(View.VISIBLE);
            //拼成一段话
            String contactStr = "@"+ bookCommentBean.getCommentNickName() + ": "+bookCommentBean.getCommentContent();
            //@符号
            int start = contactStr.indexOf("@");
            //@结束
            int end = start + bookCommentBean.getCommentNickName().length() + 1;
            // 将一段话转换成带有特殊字体的文本
            SpannableString contactSp = new SpannableString(contactStr);
            //获取点击的文字
            contactSp = SpannableStringUtils.setClick(contactSp, start, end, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            // The text always starts with "@", so start is 0 and end is the nick length + 1; for
            // nick "abc" the range 0 to 4 covers "@abc", which gets the click span above and this
            // colour.
            contactSp = SpannableStringUtils.setColor(contactSp, start, end, mContext.getResources().getColor(R.color.color_61cdd7));
            // 回复内容
            viewHolder.replyCommentNick.setText(contactSp);
        }

        //回复评论事件
        commentKeyID = bookCommentInfoBean.getKeyID();
        // Final copy for the listener, since the commentKeyID field is overwritten by each later
        // row.
        final String itemKeyID = commentKeyID;
        // Tapping a row's reply area clears the activity's static isBookComment and stores this
        // row's key ID in its static commentKeyID. It then toggles the soft keyboard, which shows
        // it if hidden and hides it if shown.
        viewHolder.commentLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BookCommentSocialActivity.isBookComment = false;
                //显示软键盘
                InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);

                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                //评论
                BookCommentSocialActivity.commentKeyID = itemKeyID;

            }
        });
        //更多
        final ViewHolder holder = viewHolder;
        viewHolder.commentMoreRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports loss of focus to the activity by calling its onWindowFocusChanged
                // directly before the popup opens.
                mContext.onWindowFocusChanged(false);
                showPopupWindow(holder.commentMoreRl, holder.commentText, position);
            }
        });

        return convertView;
    }

    class ViewHolder {

        private ImageView commentHeaderImg;//评论的头像
        private TextView commentNickName;//评论的昵称
        private TextView commentTime;//评论的时间
        private LinearLayout commentLL;//回复按钮
        private TextView itemCommentCount;//评论数
        private LinearLayout zanLL;
        private ImageView itemZanImg;
        private TextView itemZanCount;
        private RelativeLayout commentMoreRl;//更多
        private ImageView commentMoreImg;//更多img
        private TextView commentText;//评论内容
        private TextView replyCommentNick;//回复评论者

        /**
         * Looks up each child view once per inflation; the holder travels with the view as its
         * tag.
         */
        public ViewHolder(View convertView) {

            commentHeaderImg = (ImageView) convertView.findViewById(R.id.comment_head_img);
            commentNickName = (TextView) convertView.findViewById(R.id.comment_nick_name);
            commentTime = (TextView) convertView.findViewById(R.id.comment_time_tv);
            commentLL = (LinearLayout) convertView.findViewById(R.id.ll_comment);
            itemCommentCount = (TextView) convertView.findViewById(R.id.item_comment_count_tv);
            zanLL = (LinearLayout) convertView.findViewById(R.id.ll_zan);
            itemZanImg = (ImageView) convertView.findViewById(R.id.item_zan_img);
            itemZanCount = (TextView) convertView.findViewById(R.id.item_zan_count_tv);
            commentMoreRl = (RelativeLayout) convertView.findViewById(R.id.comment_more_rl);
            commentMoreImg = (ImageView) convertView.findViewById(R.id.comment_more_img);
            commentText = (TextView) convertView.findViewById(R.id.comment_text);
            replyCommentNick = (TextView) convertView.findViewById(R.id.reply_user_nick);
        }
    }

    /**
     * Builds a new popup on each call; position indexes mList, and textView is the row's comment
     * text used for copying.
     */
    private void showPopupWindow(View view, final TextView textView, final int position) {
        //利用layoutInflater获得View
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.window_popup_more, null);

        // The last argument makes the popup focusable so it takes back presses; on older Android
        // versions it also needs the background set next before outside touches or back dismiss
        // it.
        final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        //设置popupWindow的背景
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        LinearLayout replay = (LinearLayout) contentView.findViewById(R.id.replay);
        LinearLayout shareComment = (LinearLayout) contentView.findViewById(R.id.ll_share_comment);
        LinearLayout copyText = (LinearLayout) contentView.findViewById(R.id.ll_copy_text);
        LinearLayout tip = (LinearLayout) contentView.findViewById(R.id.ll_tip);
        //当前条目的评论ID
        final String itemKeyID = mList.get(position).getKeyID();

        //回复
        replay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                //评论
                BookCommentSocialActivity.isBookComment = false;
                //显示软键盘
                InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);

                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);

                //评论
                BookCommentSocialActivity.commentKeyID = itemKeyID;
            }
        });
        //分享评论
        shareComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the row's entry at click time, so a list swapped in by notifyAdapterData
                // is used.
                QueryBookCommentByHotResponseData.BookCommentInfoBean infoBean = mList.get(position);
                Intent intent = new Intent();
                intent.setClass(mContext, ShareCommentPicActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("bookImagePath", mContext.bookImagePath);
                bundle.putString("bookAuthor", mContext.bookAuthor);
                bundle.putString("bookName", mContext.bookName);
                bundle.putString("commentContent", infoBean.getCommentContent());
                bundle.putString("commentNickName", infoBean.getCommentNickName());
                // Both reply keys are always put, as empty strings when the comment has no reply.
                if (infoBean.getBookComment()==null){
                    System.out.println("fif");
                    bundle.putString("replayNick", "");
                    bundle.putString("replayContent", "");
                }else {
                    System.out.println("else"+infoBean.getBookComment().getCommentNickName()+infoBean.getBookComment().getCommentContent());
                    bundle.putString("replayNick", infoBean.getBookComment().getCommentNickName());
                    bundle.putString("replayContent", infoBean.getBookComment().getCommentContent());
                }
                intent.putExtras(bundle);

                // The popup is dismissed before the share screen starts, and the activity's share
                // window is also shown with the comment text.
                popupWindow.dismiss();
                mContext.startActivity(intent);
                mContext.mShareCommentWindow.show(infoBean.getCommentContent());
            }
        });

        //复制
        copyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Gets a handle to the clipboard service.
                ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the row's displayed comment text, trimmed of surrounding whitespace,
                // through the framework clipboard's plain-text setter.
                cmb.setText(textView.getText().toString().trim());
                ToastUtils.showToast(mContext, "复制成功");
            }
        });
        //举报
        tip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends a report for the comment keyed by itemKeyID; success and failure are only
                // printed to standard output.
                BookCommentSocialApi.getInstance().bookCommentReport(mContext, userKeyID, mobilePhone, itemKeyID, bookInfoKeyID, bookStockKeyID, new ResponseCallback() {
                    @Override
                    public void onSuccess(String decode) {
                        System.out.println("成功:"+decode);
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        super.onFailure(errorMsg);
                        System.out.println("失败:"+errorMsg);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
            }
        });

        // Records raw touch-down coordinates on this more button and returns false so the click
        // still fires. The listener is installed from inside a click, so the opening that installs
        // it uses x and y from an earlier touch, or 0 before any.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        //记录按下时的坐标
                        x = (int) event.getRawX();
                        y = (int) event.getRawY();
                        break;
                }
                return false;
            }
        });
        // For showAtLocation below, getHeight still returns the WRAP_CONTENT constant -2 because
        // the popup is unmeasured, so a press at raw y 900 gives a y offset of 900 - 150 + 2 = 748
        // from the top.
        popupWindow.setTouchable(true);  //设置popupWindow可点击
        popupWindow.setOutsideTouchable(true);  //设置popupWindow外部区域是否可触摸

        //显示弹窗
        popupWindow.showAtLocation(view, Gravity.TOP, x, y - 150 - popupWindow.getHeight());
        popupWindow.showAsDropDown(view);

    }
}
