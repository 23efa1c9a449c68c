package com.lanritor;

/**
 * Outcome of a call to the image server.
 */
public enum MessType {
	/**
	 * ServerHelper gives ResultError for any non-200 status or exception.
	 */
	ResultOK, ResultError
}
