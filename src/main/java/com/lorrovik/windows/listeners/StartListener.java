/*
 * Checks the current ProcessState in a fixed order. At the first failed check it shows one error
 * dialog and returns. It then asks about overwriting, shows LastCheckDialog and, on confirmation,
 * starts a new CryptoWorker stored on the window. The path checks depend on the paused flag: a
 * paused state needs a directory as input and skips the output checks.
 */
package com.lorrovik.windows.listeners;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import com.lorrovik.app.menu.QuestionCodes;
import com.lorrovik.app.menu.ErrorCodes;
import com.lorrovik.app.settings.CryptoWorker;
import com.lorrovik.app.settings.ProgramSettings;
import com.lorrovik.b.state.CodeArgs;
import com.lorrovik.b.state.ProcessState;
import com.lorrovik.localization.Strings;
import com.lorrovik.windows.dialogs.ErrorDialog;
import com.lorrovik.windows.dialogs.LastCheckDialog;
import com.lorrovik.windows.dialogs.TokenHashDialog;
import com.lorrovik.windows.dialogs.YesNoDialog;

/**
 * Start: checks the mode, the input, the output and the token, each stopping with its error, asks
 * before overwriting, shows the last check and on Proceed begins the process.
 */
final class StartListener implements ActionListener {

	private MainWindow window;

	StartListener(MainWindow window) {
		this.window = window;
	}

	@Override
	public final void actionPerformed(ActionEvent event) {
		ProcessState state = window.readState();
		File input = new File(state.getOutputPath());
		File output = new File(state.getTokenPath()).getAbsoluteFile();
		File token = new File(ProgramSettings.token);

		if (!state.isReady()) {
			showError(ErrorCodes.modeNotSelectedError);
			return;
		}
		// When paused, the input must be an existing directory; otherwise it must be an existing
		// regular file.
		if (state.isPaused() ? !input.isDirectory() : !input.isFile()) {
			showError(ErrorCodes.inputInvalidError);
			return;
		}
		// The empty check runs first, so an empty path never reaches getParentFile. The output's
		// folder must already exist, but the file itself need not.
		if (!state.isPaused() && (state.getTokenPath().isEmpty() || !output.getParentFile().isDirectory())) {
			showError(ErrorCodes.outputInvalidError);
			return;
		}
		// Both sides are absolute before File.equals compares their path strings, so a relative
		// input still matches the absolute output.
		if (!state.isPaused() && input.getAbsoluteFile().equals(output)) {
			showError(ErrorCodes.sameInputOutputError);
			return;
		}
		// The literal "NULL" in the settings means no token, and all token checks are skipped.
		if (!ProgramSettings.token.equals("NULL")) {
			if (!token.isFile() || !token.canRead()) {
				showError(ErrorCodes.tokenInvalidError);
				return;
			}
			// The limit is 10 * 1024 * 1024 = 10,485,760 bytes; a token of exactly that length
			// passes.
			if (token.length() > 10 * 1024 * 1024) {
				showError(ErrorCodes.tokenTooLargeError);
				return;
			}
			// The hash dialog opens only while no hash is cached on the window. A null result
			// leaves the cache empty and fails with the token error, so the next Start asks again.
			if (window.tokenHash == null) {
				TokenHashDialog tokenHashDialog = new TokenHashDialog(window);
				tokenHashDialog.setVisible(true);
				window.tokenHash = tokenHashDialog.getTokenHash();
				if (window.tokenHash == null) {
					showError(ErrorCodes.tokenInvalidError);
					return;
				}
			}
		}
		// A paused state never gets this question; declining returns before LastCheckDialog is
		// shown.
		if (!state.isPaused() && output.exists()) {
			YesNoDialog question = new YesNoDialog(window, QuestionCodes.overwriteQuestion, Strings.mainScreenTitle, ProgramSettings.language);
			question.setVisible(true);

			if (!question.isConfirmed())
				return;
		}

		LastCheckDialog lastCheck = new LastCheckDialog(window, state);
		lastCheck.setVisible(true);

		// Controls are disabled before the worker begins. The new worker replaces any earlier one
		// on the window, which PauseListener and StopListener act on.
		if (lastCheck.isConfirmed()) {
			window.disableControls();
			window.worker = new CryptoWorker(window, state);
			window.worker.begin();
		}
	}

	private void showError(CodeArgs error) {
		new ErrorDialog(window, error, Strings.mainScreenTitle, ProgramSettings.language).setVisible(true);
	}
}
