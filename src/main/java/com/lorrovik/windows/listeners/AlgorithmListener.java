package com.lorrovik.windows.listeners;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.DefaultComboBoxModel;

import com.lorrovik.algorithm.AlgorithmNames;

/**
 * Offers the hashes of the chosen cipher: NLSE-1 without SHA-1, One Time Pad all four, AES MD-5
 * only.
 */
final class AlgorithmListener implements ActionListener {

	private MainWindow window;

	AlgorithmListener(MainWindow window) {
		this.window = window;
	}

	@Override
	public final void actionPerformed(ActionEvent event) {
		String[][] hashNames = { AlgorithmNames.hashNamesSubset, AlgorithmNames.hashNames, AlgorithmNames.md5Only };

		window.hashComboBox.setModel(new DefaultComboBoxModel<String>(hashNames[window.algorithmComboBox.getSelectedIndex()]));
		window.showKeySize();
	}
}
