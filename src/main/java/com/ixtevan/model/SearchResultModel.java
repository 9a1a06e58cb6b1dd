package com.ixtevan.model;

import java.util.List;

/**
 * One page of search hits with the total count of the search, the page's offset and its size.
 */
public class SearchResultModel {

	private List<SearchModel> searchResultList;
	private int count;
	private int start;
	private int limit;

	public SearchResultModel(List<SearchModel> searchResultList, int count, int start, int limit) {
		this.searchResultList = searchResultList;
		this.count = count;
		this.start = start;
		this.limit = limit;
	}

	public List<SearchModel> getSearchResultList() {
		return searchResultList;
	}

	public int getCount() {
		return count;
	}

	public int getStart() {
		return start;
	}

	public void setStart(int start) {
		this.start = start;
	}
}
