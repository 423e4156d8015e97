package com.lorrovik.b.state;

/** Holds a code together with its arguments. */
public final class CodeArgs {

	// FIELDS

	/** Code. */
	public int code = Integer.MIN_VALUE;

	/** Arguments belonging to the code. */
	public String[] args = null;

	/** Sets code and arguments. */
	public CodeArgs(int code, String[] args) {
		this.code = code;
		// Keeps the caller's array itself, not a copy.
		this.args = args;
	}
}
