/*
 * Fills comment list rows from QueryBookCommentByDataResponseData beans: avatar, nickname,
 * relative time, reply and like counts, like icon, text, and a coloured "@nick" prefix when the
 * comment answers another. Unlike the hot list, it uses the ListView's convertView recycling with
 * a ViewHolder tag and attaches no click handlers, so its rows are display only.
 */
package com.tortevia.mobookshop.app.main.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tortevia.library.utils.ImageUtils;
import com.tortevia.library.utils.SpannableStringUtils;
import com.tortevia.mobookshop.R;
import com.tortevia.mobookshop.entities.response.QueryBookCommentByDataResponseData;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class NewCommentAdapter extends BaseAdapter {

	private LayoutInflater inflater;

	private Context mContext;

	/**
	 * Held by reference; notifyAdapterData replaces it.
	 */
	private List<QueryBookCommentByDataResponseData.BookCommentInfoBean> mList;

	public NewCommentAdapter(Context context, List<QueryBookCommentByDataResponseData.BookCommentInfoBean> mList) {
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.mList = mList;
		this.mContext = context;
	}


	/**
	 * Only swaps the list reference; the caller must trigger notifyDataSetChanged for rows to
	 * redraw.
	 */
	public List notifyAdapterData(List<QueryBookCommentByDataResponseData.BookCommentInfoBean> bookCommentInfoBeanList) {
		this.mList = bookCommentInfoBeanList;
		return mList;
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public Object getItem(int position) {
		// Always null, and every id is 0; getView reads mList by position directly.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		QueryBookCommentByDataResponseData.BookCommentInfoBean bookCommentInfoBean = mList.get(position);
		ViewHolder viewHolder;
		// A null convertView means no row is available to recycle, so one is inflated and its
		// holder stored as the tag; otherwise the recycled row's holder is reused and each field
		// is rebound below.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_comment, parent, false);
			viewHolder = new ViewHolder(convertView);
			convertView.setTag(viewHolder);
		} else {

			viewHolder = (ViewHolder) convertView.getTag();

		}
		ImageUtils.bind(mContext, viewHolder.commentHeaderImg, bookCommentInfoBean.getCommentHeadImg());
		viewHolder.commentNickName.setText(bookCommentInfoBean.getCommentNickName());
		// Elapsed seconds, with each time cut to whole seconds first. The chained checks give the
		// hot list's buckets: 90 s shows "1分钟前", 10,000 s shows "2小时前", and 172,800 s or more
		// shows the date form.
		long alreadyTime = System.currentTimeMillis() / 1000 - bookCommentInfoBean.getCommentTime() / 1000;
		if (alreadyTime < 60) {
			viewHolder.commentTime.setText("刚刚");
		} else if (alreadyTime < 3600) {
			viewHolder.commentTime.setText(alreadyTime / 60 + "分钟前");
		} else if (alreadyTime < 172800) {
			viewHolder.commentTime.setText(alreadyTime / 3600 + "小时前");
		} else {
			viewHolder.commentTime.setText(new SimpleDateFormat("MM-dd HH-mm").format(new Date(bookCommentInfoBean.getCommentTime())));
		}
		viewHolder.itemCommentCount.setText(bookCommentInfoBean.getFollowNum() + "");
		viewHolder.itemZanCount.setText(bookCommentInfoBean.getLikeNum() + "");
		// Set on every bind, since a recycled row may carry the other icon.
		viewHolder.itemZanImg.setImageResource(bookCommentInfoBean.getUserIsLike() == 0 ? R.mipmap.zan_gary_comment : R.mipmap.zan_solid_comment);
		viewHolder.commentText.setText(bookCommentInfoBean.getCommentContent());
		QueryBookCommentByDataResponseData.BookCommentInfoBean.BookCommentBean reply = bookCommentInfoBean.getBookComment();
		// Visibility is set on both branches because a recycled row may still hold an earlier
		// reply.
		if (reply == null) {
			viewHolder.replyCommentNick.setVisibility(View.GONE);
		} else {
			viewHolder.replyCommentNick.setVisibility(View.VISIBLE);
			// "@nick" in the hot list's colour
			SpannableString replySp = new SpannableString("@" + reply.getCommentNickName() + ": " + reply.getCommentContent());
			// Colours characters 0 to the nick length + 1; for nick "abc" that is "@abc", and the
			// ": " and the content stay plain.
			viewHolder.replyCommentNick.setText(SpannableStringUtils.setColor(replySp, 0, reply.getCommentNickName().length() + 1,
					mContext.getResources().getColor(R.color.color_61cdd7)));
		}


		return convertView;
	}

	/**
	 * Child views are found once when a row is inflated and then reused for every recycled bind.
	 */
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
		private TextView commentText;//评论内容
		private TextView replyCommentNick;//回复评论者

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
			commentText = (TextView) convertView.findViewById(R.id.comment_text);
			replyCommentNick = (TextView) convertView.findViewById(R.id.reply_user_nick);
		}
	}
}
