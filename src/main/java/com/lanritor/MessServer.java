package com.lanritor;

/**
 * A server's reply: the body when _Type is ResultOK, else the error's text.
 */
public class MessServer {

	public MessType _Type;

	/**
	 * For errors this is either "HTTP " and the status code, or the exception's text.
	 */
	public String _Message;

	public MessServer(MessType type, String message) {
		_Type = type;
		_Message = message;
	}
}
