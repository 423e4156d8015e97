/*
 * Holds the changeable state of a processing run: ready, busy and paused flags, the input, output
 * and token paths, whether the output name is automatic, and progress against a total. Each setter
 * stores its argument and each getter returns it, with no checks and no link between fields.
 */
package com.lorrovik.b.state;

import java.io.Serializable;

public final class ProcessState implements Serializable {

	// STATE FIELDS

	private boolean
		ready = false,
		busy = false,
		paused = false;

	/**
	 * All three paths stay null until set, so their getters return null before then.
	 */
	private String
		inputPath = null,
		outputPath = null,
		tokenPath = null;

	// PROCESSING FIELDS

	private boolean 
		autoOutput = false;

	// PROGRESS FIELDS

	private int 
		progress = 0,
		total = 0;

	// STATE METHODS

	public final void setReady(final boolean ready) {
		this.ready = ready;
	}

	public final void setBusy(final boolean busy) {
		this.busy = busy;
	}

	public final void setPaused(final boolean paused) {
		this.paused = paused;
	}

	public final void setInputPath(final String inputPath) {
		this.inputPath = inputPath;
	}

	public final void setOutputPath(final String outputPath) {
		this.outputPath = outputPath;
	}

	public final void setTokenPath(final String tokenPath) {
		this.tokenPath = tokenPath;
	}

	// PROCESSING METHODS

	public final void setAutoOutput(final boolean autoOutput) {
		this.autoOutput = autoOutput;
	}

	// PROGRESS METHODS

	public final void setProgress(final int progress) {
		// Nothing keeps progress between 0 and total; any int is stored as given.
		this.progress = progress;
	}

	public final void setTotal(final int total) {
		// Total starts at 0 until set, so any ratio of progress to total must handle a zero total.
		this.total = total;
	}

	// STATE GETTERS

	public final boolean isReady() {
		return ready;
	}

	public final boolean isBusy() {
		return busy;
	}

	public final boolean isPaused() {
		return paused;
	}

	public final String getInputPath() {
		return inputPath;
	}

	public final String getOutputPath() {
		return outputPath;
	}

	public final String getTokenPath() {
		return tokenPath;
	}

	// PROCESSING GETTERS

	public final boolean isAutoOutput() {
		return autoOutput;
	}

	// PROGRESS GETTERS

	public final int getProgress() {
		return progress;
	}

	public final int getTotal() {
		return total;
	}
}
