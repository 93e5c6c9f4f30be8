package edu.fenvetec.cs.nest.agora.tmc.webui.a3.client;

import com.google.gwt.core.client.EntryPoint;
import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.event.dom.client.ClickHandler;
import com.google.gwt.user.client.Window;
import com.google.gwt.user.client.rpc.AsyncCallback;
import com.google.gwt.user.client.ui.AbsolutePanel;
import com.google.gwt.user.client.ui.Button;
import com.google.gwt.user.client.ui.CaptionPanel;
import com.google.gwt.user.client.ui.Grid;
import com.google.gwt.user.client.ui.HTML;
import com.google.gwt.user.client.ui.HasHorizontalAlignment;
import com.google.gwt.user.client.ui.HasVerticalAlignment;
import com.google.gwt.user.client.ui.Label;
import com.google.gwt.user.client.ui.ListBox;
import com.google.gwt.user.client.ui.RootPanel;
import com.google.gwt.user.client.ui.TextArea;
import com.google.gwt.user.client.ui.TextBox;
import com.google.gwt.user.client.ui.VerticalPanel;

/**
 * A3 module class. This class provides the UI infrastructure for sending
 * messages to vehicles on the road.
 */
public class A3 implements EntryPoint {
	private ListBox comboBox;
	private TextBox textBox;
	private TextArea textArea;

	@Override
	/**
	 * This method loads the page and at this time elements for the user interface 
	 * are added to it.
	 */
	public void onModuleLoad() {
		// Looks up the host page element with id "a3"; every widget below is attached under it, so
		// the page must provide that element.
		RootPanel rootPanel = RootPanel.get("a3");
		rootPanel.setSize("100%", "100%");

		AbsolutePanel absolutePanel = new AbsolutePanel();
		// The panel sits at offset 6,6, the same spot the header panel is placed at further down,
		// so the two overlap and the header is drawn on top.
		rootPanel.add(absolutePanel, 6, 6);
		absolutePanel.setSize("500px", "331px");

		CaptionPanel cptnpnlVms = new CaptionPanel("VMS");
		// Children are placed by absolute pixel offsets: the instructions sit at y=52 and this
		// caption panel at y=96, leaving room for the header above.
		absolutePanel.add(cptnpnlVms, 0, 96);
		cptnpnlVms.setSize("475px", "181px");

		// Four rows by two columns: VIN, message, priority, then the submit button in the right
		// column of the last row.
		Grid grid = new Grid(4, 2);
		cptnpnlVms.setContentWidget(grid);
		grid.setSize("455px", "42px");

		Label lblVin = new Label("VIN#");
		lblVin.setHorizontalAlignment(HasHorizontalAlignment.ALIGN_LEFT);
		grid.setWidget(0, 0, lblVin);
		grid.getCellFormatter().setHorizontalAlignment(0, 0, HasHorizontalAlignment.ALIGN_LEFT);
		grid.getCellFormatter().setVerticalAlignment(0, 0, HasVerticalAlignment.ALIGN_MIDDLE);

		textBox = new TextBox();
		grid.setWidget(0, 1, textBox);
		textBox.setWidth("200");
		grid.getCellFormatter().setVerticalAlignment(0, 1, HasVerticalAlignment.ALIGN_MIDDLE);
		grid.getCellFormatter().setHorizontalAlignment(0, 1, HasHorizontalAlignment.ALIGN_LEFT);

		Label lblMessage = new Label("Message");
		grid.setWidget(1, 0, lblMessage);

		textArea = new TextArea();
		grid.setWidget(1, 1, textArea);
		textArea.setSize("200", "50");

		Label lblPriority = new Label("Priority");
		lblPriority.setHorizontalAlignment(HasHorizontalAlignment.ALIGN_LEFT);
		grid.setWidget(2, 0, lblPriority);
		grid.getCellFormatter().setVerticalAlignment(2, 0, HasVerticalAlignment.ALIGN_MIDDLE);
		grid.getCellFormatter().setHorizontalAlignment(2, 0, HasHorizontalAlignment.ALIGN_LEFT);

		comboBox = new ListBox();
		// The item texts double as values that saveVMS parses with Integer.parseInt, so every
		// entry must be a plain integer string.
		comboBox.addItem("1");
		comboBox.addItem("2");

		grid.setWidget(2, 1, comboBox);
		grid.getCellFormatter().setVerticalAlignment(2, 1, HasVerticalAlignment.ALIGN_MIDDLE);
		grid.getCellFormatter().setHorizontalAlignment(2, 1, 
				HasHorizontalAlignment.ALIGN_LEFT);

		Button button = new Button("Submit");
		button.addClickHandler(new ClickHandler() {
			public void onClick(ClickEvent event) {
				// Reads the current field values at click time; nothing stops an empty VIN or
				// message from being sent.
				saveVMS();
			}
		
		});

		grid.setWidget(3, 1, button);
		grid.getCellFormatter().setHorizontalAlignment(3, 1, 
				HasHorizontalAlignment.ALIGN_RIGHT);
		grid.getCellFormatter().setVerticalAlignment(3, 1, HasVerticalAlignment.ALIGN_MIDDLE);

		HTML instructions = new HTML("<p>Please type the message that needs to be sent to vehicle along with its VIN#</p>", true);
		absolutePanel.add(instructions, 0, 52);
		instructions.setSize("455px", "38px");

		VerticalPanel verticalPanel = new VerticalPanel();
		// Added after the absolute panel at the same 6,6 offset, so this header is stacked over
		// the form's top area.
		rootPanel.add(verticalPanel, 6, 6);
		verticalPanel.setStyleName("gwt-PushButton-up");
		verticalPanel.setSize("475px", "37px");

		HTML html = new HTML("<h1 style=\"font-family: Biondi;font-size: larger;font-stretch: wider;font-style: normal;font-variant: normal;font-weight: normal;text-align: left;\">A3</h1>", true);
		html.setStyleName("top-vehicle-tracking.header");
		verticalPanel.add(html);
		html.setSize("456px", "29px");
	}

	/**
	 * This method returns an instance of ListBox which has any one of the 2 values which 
	 * are displayed as Priority level, this is currently manually hardcoded.
	 */
	protected ListBox getPriorityComboBox() {
		// Index 0 is the default priority that a successful save restores.
		return this.comboBox;
	}

	/**
	 * This method returns the instance of the text box used to read 
	 * the VIN number of the vehicle.
	 */
	public TextBox getVINTextBox() {
		return this.textBox;
	}

	/**
	 * This returns the instance of the text area used to read the message content.
	 */
	public TextArea getVMSTextArea() {
		return this.textArea;
	}

	/**
	 * This implements AJAX call for saving VMS (read through the text box, text area
	 * and combo box from the UI) to the server. The call is made asynchronously, and the
	 * text fields are cleared and the priority reset when the call is successful.
	 * Otherwise, the user is alerted.
	 */
	private void saveVMS() {

		// Create AJAX Service Handle
		A3AjaxServiceAsync a3Svc = A3AjaxService.Util.getInstance();

		// Create Callback Object
		AsyncCallback<Boolean> callback = new AsyncCallback<Boolean>() {

			@Override
			public void onFailure(Throwable caught) {
				// Only alerts; the fields keep their text so the user can resubmit.
				Window.alert("AJAX CALL FAILED");

			}

			@Override
			public void onSuccess(Boolean result) {
				// A false reply means the server could not store the message: alert and keep the
				// fields so the user can resubmit.
				if (!result) {
					Window.alert("SAVING VMS FAILED");
					return;
				}
				getVINTextBox().setText("");
				getVMSTextArea().setText("");
				// Resets to the first item, priority "1".
				getPriorityComboBox().setSelectedIndex(0);

			}

		};

		// Call save VMS Method on Server
		a3Svc.saveVMS(getVINTextBox().getText(), getVMSTextArea().getText(),
				Integer.parseInt(
						getPriorityComboBox().getValue(
								getPriorityComboBox().getSelectedIndex())
						), callback);
	}
}
