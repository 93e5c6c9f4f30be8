/*
 * Shows a table of wallet charges for a VIN, twenty rows at a time. Submit sends the VIN to the
 * server, and the callback stores the full list in walletEntries, resets paging and draws the
 * first page through getWalletInfoForVIN. Next and Previous shift the shared previousIndex and
 * nextIndex fields and redraw from the list already held, with no further request. Row 0 of
 * flexTable is the fixed header built in onModuleLoad; rows 1 to 20 are rewritten on each draw.
 */
package edu.fenvetec.cs.nest.agora.tmc.reports.vehiclewallet.client;

import com.allen_sauer.gwt.log.client.Log;
import com.google.gwt.core.client.EntryPoint;
import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.event.dom.client.ClickHandler;
import com.google.gwt.user.client.Window;
import com.google.gwt.user.client.rpc.AsyncCallback;
import com.google.gwt.user.client.ui.AbsolutePanel;
import com.google.gwt.user.client.ui.Button;
import com.google.gwt.user.client.ui.DeckPanel;
import com.google.gwt.user.client.ui.FlexTable;
import com.google.gwt.user.client.ui.HTML;
import com.google.gwt.user.client.ui.HasHorizontalAlignment;
import com.google.gwt.user.client.ui.InlineLabel;
import com.google.gwt.user.client.ui.Label;
import com.google.gwt.user.client.ui.RootPanel;
import com.google.gwt.user.client.ui.TextBox;
import com.google.gwt.user.client.ui.VerticalPanel;

import java.util.List;

/**
 * Entry point classes define <code>onModuleLoad()</code>.
 */
public class VehicleWalletViewer implements EntryPoint {
	private DeckPanel deckPanel;
	private TextBox textBox;
	private FlexTable flexTable;
	private Button btnNext;
	private Button btnPrevious;
	/**
	 * previousIndex is the first entry of the page on screen and nextIndex the first entry of the
	 * following page; every click and response keeps them exactly 20 apart.
	 */
	private int nextIndex = 20;
	private int previousIndex = 0;
	/**
	 * Size of the last response; rows are filled only while the running index is below it.
	 */
	private int dataSetSize = 0;
	/**
	 * Null until the first successful response, and getWalletInfoForVIN reads it, which is why
	 * Next and Previous start disabled.
	 */
	private List<WalletEntry> walletEntries;

	/**
	 * This is the entry point method.
	 */
	public void onModuleLoad() {
		// Attaches to the page body itself rather than to a named element.
		RootPanel rootPanel = RootPanel.get();
		rootPanel.setSize("100%", "100%");

		AbsolutePanel absolutePanel = new AbsolutePanel();
		rootPanel.add(absolutePanel);
		absolutePanel.setSize("804", "599px");

		VerticalPanel verticalPanel_1 = new VerticalPanel();
		verticalPanel_1.setStyleName("gwt-PushButton-up");
		absolutePanel.add(verticalPanel_1, 0, 0);
		verticalPanel_1.setSize("812px", "50px");

		HTML html = new HTML(
		"<h1 style=\"font-family: Biondi;font-size: larger;font-stretch: wider;font-style: normal;font-variant: normal;font-weight: normal;text-align: left;\">Vehicle's Wallet</h1>",
				true);
		html.setSize("804px", "29px");
		html.setStyleName("top-vehicle-tracking.header");
		verticalPanel_1.add(html);

		// Header row 0 is set once here; data rows start at row 1, so paging never overwrites the
		// headers.
		flexTable = new FlexTable();
		absolutePanel.add(flexTable, 2, 56);
		flexTable.setSize("800px", "24px");
		
		Label lblChargeType = new Label("Charge Type");
		lblChargeType.setStyleName("gwt-RichTextToolbar .gwt-PushButton-up");
		flexTable.setWidget(0, 0, lblChargeType);
		
		Label lblChargePerUnit = new Label("Charge Per Unit");
		lblChargePerUnit.setStyleName("gwt-RichTextToolbar .gwt-PushButton-up");
		flexTable.setWidget(0, 1, lblChargePerUnit);
		
		Label lblDistanceTravelled = new Label("Distance Travelled");
		lblDistanceTravelled.setStyleName("gwt-RichTextToolbar .gwt-PushButton-up");
		flexTable.setWidget(0, 2, lblDistanceTravelled);
		
		Label lblTotalAmount = new Label("Total Amount");
		lblTotalAmount.setStyleName("gwt-RichTextToolbar .gwt-PushButton-up");
		flexTable.setWidget(0, 3, lblTotalAmount);


		deckPanel = new DeckPanel();
		absolutePanel.add(deckPanel, 0, 543);
		deckPanel.setAnimationEnabled(true);
		deckPanel.setSize("804px", "37px");

		AbsolutePanel absolutePanel_1 = new AbsolutePanel();
		deckPanel.add(absolutePanel_1);
		absolutePanel_1.setSize("804px", "37px");
		absolutePanel_1.setStyleName("gwt-PushButton-up");

		InlineLabel inlineLabel = new InlineLabel("VIN#");
		absolutePanel_1.add(inlineLabel);
		inlineLabel.setStyleName("top-vehicle-tracking.label");
		inlineLabel.setHorizontalAlignment(HasHorizontalAlignment.ALIGN_LEFT);
		inlineLabel.setSize("47px", "25px");

		textBox = new TextBox();
		absolutePanel_1.add(textBox);
		textBox.setWidth("242px");

		Button btnSubmit = new Button("Submit");
		absolutePanel_1.add(btnSubmit);
		btnSubmit.addClickHandler(new ClickHandler() {
			public void onClick(ClickEvent event) {
				// Reads the text box at click time and sends whatever it holds, an empty string
				// included.
				loadWalletEntriesFrmServer(getTextBox().getText());	
			}
		});
		btnSubmit.setStyleName("gwt-PushButton-up-hovering");

		btnPrevious = new Button("Previous");
		btnPrevious.addClickHandler(new ClickHandler() {
			public void onClick(ClickEvent event) {
				// Moves both indices back 20, stopping at the first page, and shows that page.
				previousIndex = Math.max(previousIndex - 20, 0);
				// From previousIndex 20 this gives 0 and 20 and redraws entries 0 to 19; from 0 it
				// stays at 0 and 20.
				nextIndex = previousIndex + 20;
				getWalletInfoForVIN(previousIndex);
			}
		});
		// Stays disabled until a response holds more than 20 entries; an earlier click would read
		// the null walletEntries.
		btnPrevious.setEnabled(false);
		absolutePanel_1.add(btnPrevious, 690, 3);
		
		btnNext = new Button("Next");
		btnNext.addClickHandler(new ClickHandler() {
			public void onClick(ClickEvent event) {
				// Draws from the old nextIndex before advancing, e.g. with 0 and 20 it shows
				// entries 20 to 39, then sets previousIndex to 20 and nextIndex to 40.
				getWalletInfoForVIN(nextIndex);
				previousIndex = nextIndex;
				nextIndex += 20;
			}
		});
		btnNext.setEnabled(false);
		absolutePanel_1.add(btnNext, 755, 3);
		deckPanel.showWidget(0);
		
		Log.debug("This is a 'DEBUG' test message");
	}
	
	private void loadWalletEntriesFrmServer(String vin) {
		Log.debug("Making AJAX call to get wallet entries");
		final VehicleWalletRemoteServicesAsync asyncSvc = VehicleWalletRemoteServices.Util.getInstance();
		AsyncCallback<List<WalletEntry>> callback = new AsyncCallback<List<WalletEntry>>() {
			public void onFailure(Throwable caught) {
				Window.alert("AJAX CALL FAILED");
			}
			public void onSuccess(List<WalletEntry> response) {
				Log.debug("AJAX call successful...");
				// The response replaces the stored entries and a new VIN opens at its first page.
				// A null response throws on size().
				walletEntries = response;
				previousIndex = 0;
				nextIndex = 20;
				// Taken from the same list as walletEntries, so the draw loop's bound matches the
				// list it indexes.
				dataSetSize = response.size();
				Log.debug("Dataset from response " + response.size() + " walletEntries " + walletEntries.size());
				getWalletInfoForVIN(previousIndex);
			}
		};
		// Returns at once; the table keeps its old rows until onSuccess, and after a failure it is
		// left unchanged apart from the alert.
		asyncSvc.getWalletEntries(vin, callback);
	}
	
	/**
	 * Draws up to 20 entries from startIndex into rows 1 to 20 and sets the paging buttons;
	 * walletEntries must already be set.
	 */
	private void getWalletInfoForVIN(int startIndex) {
		Log.debug("walletEntries " + walletEntries.size() + " startIndex " + startIndex);
		// Both buttons depend only on the list size, not on the page position, so with 21 or more
		// entries both stay enabled on every page.
		if(walletEntries.size() > 20) {
			getBtnNext().setEnabled(true);
			getBtnPrevious().setEnabled(true);
		} else {
			getBtnNext().setEnabled(false);
			getBtnPrevious().setEnabled(false);
		}
		// Always writes 20 rows, and rows past the data get empty labels so a short page clears
		// what a longer one left, e.g. 45 entries from startIndex 40 fill rows 1 to 5 with entries
		// 40 to 44 and blank rows 6 to 20.
		for(int i = 1; i < 21; i++) {
			if(startIndex < dataSetSize) {
				// startIndex is a local copy, so this increment walks the page without touching
				// the paging fields.
				WalletEntry wallet = walletEntries.get(startIndex++);
				Label lblChargeType = new Label(wallet.getChargeType());
				lblChargeType.setStyleName("gwt-Label");
				flexTable.setWidget(i, 0, lblChargeType);
				
				Label lblChargePerUnit = new Label(Double.toString(wallet.getChargePerUnit()));
				lblChargePerUnit.setStyleName("gwt-Label");
				flexTable.setWidget(i, 1, lblChargePerUnit);
				
				Label lblDistanceTravelled = new Label(Double.toString(wallet.getDistanceTravelled()));
				lblDistanceTravelled.setStyleName("gwt-Label");
				flexTable.setWidget(i, 2, lblDistanceTravelled);
				
				Label lblTotalAmount = new Label(Double.toString(wallet.getTotalAmount()));
				lblTotalAmount.setStyleName("gwt-Label");
				flexTable.setWidget(i, 3, lblTotalAmount);
			} else {
				Label lblChargeType = new Label("");
				lblChargeType.setStyleName("gwt-Label");
				flexTable.setWidget(i, 0, lblChargeType);
				
				Label lblChargePerUnit = new Label("");
				lblChargePerUnit.setStyleName("gwt-Label");
				flexTable.setWidget(i, 1, lblChargePerUnit);
				
				Label lblDistanceTravelled = new Label("");
				lblDistanceTravelled.setStyleName("gwt-Label");
				flexTable.setWidget(i, 2, lblDistanceTravelled);
				
				Label lblTotalAmount = new Label("");
				lblTotalAmount.setStyleName("gwt-Label");
				flexTable.setWidget(i, 3, lblTotalAmount);
			}
		}
	}

	protected DeckPanel getDeckPanel() {
		return deckPanel;
	}
	protected TextBox getTextBox() {
		return textBox;
	}
	protected FlexTable getFlexTable() {
		return flexTable;
	}
	protected Button getBtnNext() {
		return btnNext;
	}
	protected Button getBtnPrevious() {
		return btnPrevious;
	}
}
