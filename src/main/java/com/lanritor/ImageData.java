package com.lanritor;

/**
 * Holds one image; defaults are ID and server ID 0, empty path, locale "en" and rotation "uzkie",
 * kept when the server omits those fields.
 */
public class ImageData {

	/**
	 * Local row ID; stays 0 for images built from server data.
	 */
	private int ObjectImageID = 0;
	private int ObjectImageServerID = 0;
	private String ObjecImagePath = "";
	private String ObjecImageLocale = "en";
	private String ObjecImageRotation = "uzkie";

	public ImageData() {
	}

	public int get_ID() {
		return ObjectImageID;
	}

	public void set_ID(int iD) {
		this.ObjectImageID = iD;
	}

	public int get_ImageServerID() {
		return ObjectImageServerID;
	}

	public void set_ImageServerID(int value) {
		this.ObjectImageServerID = value;
	}

	public String getObjecImagePath() {
		return ObjecImagePath;
	}

	public void setObjecImagePath(String objecImagePath) {
		this.ObjecImagePath = objecImagePath;
	}

	public String getObjecImageLocale() {
		return ObjecImageLocale;
	}

	public void setObjecImageLocale(String objecImageLocale) {
		this.ObjecImageLocale = objecImageLocale;
	}

	public String getObjecImageRotation() {
		return ObjecImageRotation;
	}

	public void setObjecImageRotation(String objecImageRotation) {
		this.ObjecImageRotation = objecImageRotation;
	}

}
