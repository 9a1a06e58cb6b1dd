/*
 * A ListView with a fixed header row and a footer that pages in more rows. The pullLoading flag
 * guards paging: startLoadMore runs on a footer tap or on an idle scroll whose last visible row is
 * the list's last. It sets the flag and calls onLoadMore, and further requests are ignored until
 * the owner calls stopLoadMore.
 */
package com.ixtevan.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixtevan.R;

/**
 * A ListView with a header (row 0, shown only while pull refresh is on) and a load-more footer.
 * Tapping the footer, or stopping a scroll at the end of the list, asks the listener for more rows
 * until stopLoadMore is called.
 */
public class PullToRefreshListView extends ListView implements AbsListView.OnScrollListener {

	private IXListViewListener listener;
	private View headerContent;
	private View footerView;
	private TextView footerHint;
	private boolean pullLoading = false;

	public PullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater inflater = LayoutInflater.from(context);
		View header = inflater.inflate(R.layout.listview_header, null);
		headerContent = header.findViewById(R.id.xlistview_header_content);
		// The header is added as not selectable, and setPullRefreshEnable only hides its content,
		// so it always holds position 0 and adapter rows start at 1.
		addHeaderView(header, null, false);
		footerView = inflater.inflate(R.layout.listview_footer, null);
		footerHint = (TextView) footerView.findViewById(R.id.xlistview_footer_hint_textview);
		footerView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				startLoadMore();
			}
		});
		setOnScrollListener(this);
	}

	public void setPullRefreshEnable(boolean enable) {
		headerContent.setVisibility(enable ? View.VISIBLE : View.GONE);
	}

	public void setPullLoadEnable(boolean enable) {
		// Checking the footer count stops a second enable from adding the footer twice. Disabling
		// removes it, which also stops the scroll trigger, since that trigger needs a footer.
		if (enable && getFooterViewsCount() == 0) {
			addFooterView(footerView, null, false);
		} else if (!enable) {
			removeFooterView(footerView);
		}
	}

	public void setXListViewListener(IXListViewListener listener) {
		this.listener = listener;
	}

	public void stopLoadMore() {
		pullLoading = false;
		footerHint.setText("Load more");
	}

	private void startLoadMore() {
		// With no listener, or with a load already running, nothing happens, so repeated taps or
		// scroll stops fire onLoadMore once per stopLoadMore.
		if (!pullLoading && listener != null) {
			pullLoading = true;
			footerHint.setText("Loading...");
			listener.onLoadMore();
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// getCount includes the header and the footer, so this holds when the footer is the last
		// visible row. For example, a header, 10 rows and a footer give a count of 12, which needs
		// last visible position 11.
		if (scrollState == SCROLL_STATE_IDLE && getFooterViewsCount() > 0 && getLastVisiblePosition() == getCount() - 1) {
			startLoadMore();
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}

	public interface IXListViewListener {
		void onRefresh();

		void onLoadMore();
	}
}
