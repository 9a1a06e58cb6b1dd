/*
 * Fills rows of the search-result list from SearchModel items, choosing content by the
 * application-wide act-search flag. In act mode a row shows an act heading, a number-and-title
 * line and a highlighted snippet; otherwise it shows parties with decision date, a snippet rebuilt
 * from semicolon-separated parts, bench and cited values, and court name. Each row's TextViews are
 * cached in a ViewHolder on the row tag, and all four are made visible again before binding
 * because recycled rows are reused.
 */
package com.ixtevan.searchResult;

import android.app.Activity;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixtevan.ApplicationClass;
import com.ixtevan.R;
import com.ixtevan.helper.EncryptionHelper;
import com.ixtevan.helper.RegentCryptoHelper;
import com.ixtevan.model.SearchModel;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class SearchAdapter extends BaseAdapter {

	private Activity activity;
	private List<SearchModel> searchList = null;

	private ApplicationClass myApplication;

	/**
	 * Keeps the application object; getView reads its act-search flag for every row, so changing
	 * the flag changes how later rows render.
	 */
	public SearchAdapter(Activity activity, List<SearchModel> list) {
		// Initialize the objects
		this.activity = activity;
		this.searchList = list;
		this.myApplication = (ApplicationClass) activity.getApplication();
	}

	private class ViewHolder {
		TextView row_search_tv_firstparties, row_search_tv_acts,
				row_search_tv_court, row_search_tv_snippet;
	}

	public int getCount() {
		return searchList == null ? 0 : searchList.size();
	}

	public Object getItem(int position) {
		return searchList.get(position);
	}

	/**
	 * indexOf finds the first equal item, so the id equals the position unless an equal item comes
	 * earlier; with items 0 and 3 equal, position 3 gets id 0.
	 */
	public long getItemId(int position) {
		return searchList.indexOf(getItem(position));
	}

	public View getView(int position, View view,
			ViewGroup parent) {

		ViewHolder holder;
		View row = view;

		if (view == null) {
			LayoutInflater inflater = activity.getLayoutInflater();
			// Inflating with a null parent means layout parameters on the row's XML root are not
			// applied.
			row = inflater.inflate(R.layout.row_search_result, null);

			holder = new ViewHolder();

			holder.row_search_tv_firstparties = (TextView) row.findViewById(R.id.row_search_tv_firstparties);
			holder.row_search_tv_acts = (TextView) row.findViewById(R.id.row_search_tv_acts);
			holder.row_search_tv_court = (TextView) row.findViewById(R.id.row_search_tv_court);
			holder.row_search_tv_snippet = (TextView) row.findViewById(R.id.row_search_tv_snippet);

			row.setTag(holder);
		} else {
			holder = (ViewHolder) row.getTag();
		}

		SearchModel rowItem = (SearchModel) getItem(position);
		// A recycled row may hold fields that its last item hid.
		holder.row_search_tv_firstparties.setVisibility(View.VISIBLE);
		holder.row_search_tv_acts.setVisibility(View.VISIBLE);
		holder.row_search_tv_court.setVisibility(View.VISIBLE);
		holder.row_search_tv_snippet.setVisibility(View.VISIBLE);

		// If it is an act search
		if (myApplication.getIsActSearch()) {
			// rrostitle wins over acttitle for the heading; with neither, the heading view is
			// hidden.
			String strRrosTitle = "", strPcsTitle = "", strPcsNumber = "", strActTitle = "";
			strActTitle = rowItem.getActtitle();
			strPcsNumber = rowItem.getPcsnumber();
			strPcsTitle = rowItem.getPcstitle();
			strRrosTitle = rowItem.getRrostitle();

			// Set title
			if (strRrosTitle != null) {
				strRrosTitle = " <font color=\"#3273be\">" + strRrosTitle
						+ "</font> ";
				holder.row_search_tv_firstparties.setText(Html
						.fromHtml(strRrosTitle));
			} else if (strActTitle != null) {
				strActTitle = " <font color=\"#3273be\">" + strActTitle
						+ "</font> ";
				holder.row_search_tv_firstparties.setText(Html
						.fromHtml(strActTitle));
			} else {
				holder.row_search_tv_firstparties.setVisibility(View.GONE);
			}

			// Set snippet
			if (strPcsNumber != null && strPcsTitle != null) {
				// Shown only when both parts exist; number 12 and title Rules give 12 OF Rules.
				holder.row_search_tv_snippet.setText(strPcsNumber.toString()
						+ " OF " + strPcsTitle.toString());
			} else {
				holder.row_search_tv_snippet.setVisibility(View.GONE);
			}

			// Set highlighted snippet in the court field
			if (!rowItem.getSnippet().isEmpty()) {
				// Markers become bold tags before HTML rendering: a ###term@@@ b becomes a <b
				// color="black">term</b> b. replaceAll takes a regex, but # and @ are literal
				// there.
				String strSnippet = rowItem.getSnippet().replaceAll("###",
						"<b color=\"black\">");
				strSnippet = strSnippet.replaceAll("@@@", "</b>");
				holder.row_search_tv_court.setText(Html.fromHtml(strSnippet));
			} else {
				holder.row_search_tv_court.setVisibility(View.GONE);
			}
		} else {
			// Doc type 1, compared ignoring case, gets the judgment background; any other value
			// gets the act background.
			if (rowItem.getDocType().equalsIgnoreCase("1")) {
				row.setBackgroundResource(R.drawable.row_judgment);
			} else {
				row.setBackgroundResource(R.drawable.row_act);
			}

			String strAppellantRespo = "";
			String strAppellant = rowItem.getAppellant();
			String strRespo = rowItem.getRespondent();
			String strVS = " VS. ";
			String decisionDate = rowItem.getJudgementDate();

			try {
				if (!rowItem.getJudgementDate().isEmpty()) {
					// A date like 2015-03-07 parses with yyyy-MM-d and becomes ON 7 March,2015,
					// with the month name in the default locale. If parsing throws, the catch
					// leaves decisionDate as the raw text without ON, and an empty date stays
					// empty.
					Date date = new SimpleDateFormat("yyyy-MM-d")
							.parse(rowItem.getJudgementDate());
					decisionDate = " ON "
							+ new SimpleDateFormat("d MMMM,yyyy").format(date);
				}
			} catch (Exception e) {

			}

			// Both parties give A VS. B in blue followed by the date in red; with one party only
			// that party is shown, and with neither the heading is hidden.
			if (strAppellant != null && strRespo != null) {
				strAppellantRespo = " <font color=\"#3273be\">"
						+ strAppellant + strVS + strRespo
						+ "</font> <font color=\"#ff6060\">" + decisionDate
						+ "</font> ";
				holder.row_search_tv_firstparties.setText(Html
						.fromHtml(strAppellantRespo));
			} else if (strAppellant != null) {
				strAppellant = " <font color=\"#3273be\">" + strAppellant
						+ "</font> <font color=\"#ff6060\">" + decisionDate
						+ "</font> ";
				holder.row_search_tv_firstparties.setText(Html
						.fromHtml(strAppellant));
			} else if (strRespo != null) {
				strRespo = " <font color=\"#3273be\">" + strRespo
						+ "</font> <font color=\"#ff6060\">" + decisionDate
						+ "</font> ";
				holder.row_search_tv_firstparties.setText(Html
						.fromHtml(strRespo));
			} else {
				holder.row_search_tv_firstparties.setVisibility(View.GONE);
			}

			try {
				// Set snippet
				if (!rowItem.getSnippet().isEmpty()) {
					String decr = "";

					EncryptionHelper enc = new EncryptionHelper();
					// The snippet first goes through EncryptionHelper.encrypt, then the ### and
					// @@@ markers and every space are stripped before splitting.
					String encrypted = enc.encrypt(rowItem.getSnippet());
					encrypted = encrypted.replaceAll("###", "");
					encrypted = encrypted.replaceAll("@@@", "");
					encrypted = encrypted.replaceAll(" ", "").trim();

					Log.e("ROW ITEM", "" + encrypted);
					// Entries are split on semicolons, then on underscores; each non-blank entry
					// needs at least four parts, where parts 0 and 3 pass through
					// RegentCryptoHelper.decrypt and parts 1 and 2 are kept. For a_1_2_b; split
					// drops the trailing empty piece, giving ;D(a)-1-2-D(b), with D the decrypt
					// call.
					String[] strCommaSeperated = encrypted.split(";");
					for (int i = 0; i < strCommaSeperated.length; i++) {
						if (strCommaSeperated[i].trim().length() > 0) {
							String[] strUnd = strCommaSeperated[i].split("_");
							String str = RegentCryptoHelper.decrypt(strUnd[0])
									+ "-" + strUnd[1] + "-" + strUnd[2] + "-"
									+ RegentCryptoHelper.decrypt(strUnd[3]);

							Log.e("RESULT", "" + strUnd[0] + "-" + strUnd[1]
									+ "-" + strUnd[2] + "-" + strUnd[3] + " & "
									+ RegentCryptoHelper.decrypt(strUnd[0].trim())
									+ "-"
									+ RegentCryptoHelper.decrypt(strUnd[3].trim()));
							decr += ";" + str;
						}
					}

					Log.e("DECR", decr.trim());
					holder.row_search_tv_snippet.setText(Html.fromHtml(decr
							.trim()));
				} else {
					holder.row_search_tv_snippet.setVisibility(View.GONE);
				}

			} catch (Exception ex) {
				// Any failure above, such as an entry with fewer than four parts, falls back to
				// the snippet with the same marker-to-bold substitution used in act mode.
				if (!rowItem.getSnippet().isEmpty()) {
					String strSnippet = rowItem.getSnippet().replaceAll("###",
							"<b color=\"black\">");
					strSnippet = strSnippet.replaceAll("@@@", "</b>");
					holder.row_search_tv_snippet.setText(Html
							.fromHtml(strSnippet));
				} else {
					holder.row_search_tv_snippet.setVisibility(View.GONE);
				}
			}

			// Set bench and citation count
			try {
				// A null bench or cited value throws on toString, and the catch then hides the
				// whole line.
				holder.row_search_tv_court.setText(Html.fromHtml("<b>Bench : "
						+ rowItem.getBench().toString() + "</b> | <b>Cited : "
						+ rowItem.getCited().toString() + "</b>"));
			} catch (Exception e) {
				holder.row_search_tv_court.setVisibility(View.GONE);
			}

			// Set court name
			try {
				// The court name goes into the acts view, while the court view holds bench and
				// cited in this mode.
				if (rowItem.getCourtName() != null) {
					holder.row_search_tv_acts.setText(Html.fromHtml("<b>"
							+ rowItem.getCourtName().toString() + "</b>"));
				} else {
					holder.row_search_tv_acts.setVisibility(View.GONE);
				}
			} catch (Exception e) {

			}
		}
		return row;
	}

}
