package com.ixtevan.activityExplore;

/**
 * One row of a file list: its name, a detail line (size or item count), the modified date, the
 * full path and the icon name (directory_up, directory_icon or file_icon).
 */
public class Item implements Comparable<Item> {

	private String name;
	private String data;
	private String date;
	private String path;
	private String image;

	public Item(String name, String data, String date, String path, String image) {
		this.name = name;
		this.data = data;
		this.date = date;
		this.path = path;
		this.image = image;
	}

	public String getName() {
		return name;
	}

	public String getData() {
		return data;
	}

	public String getDate() {
		return date;
	}

	public String getPath() {
		return path;
	}

	public String getImage() {
		return image;
	}

	@Override
	public int compareTo(Item other) {
		return name.compareToIgnoreCase(other.name);
	}
}
