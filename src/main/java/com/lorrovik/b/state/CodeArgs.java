package com.lorrovik.b.state;

/** Holds a code together with its messages, one per language. */
public final class CodeArgs {

	// FIELDS

	/** Code. */
	public int code = Integer.MIN_VALUE;

	/** Messages belonging to the code. */
	public String[] messages = null;

	/** Sets code and messages. */
	public CodeArgs(int code, String[] messages) {
		this.code = code;
		// Keeps the caller's array itself, not a copy.
		this.messages = messages;
	}
}
