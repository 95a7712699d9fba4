/*
 * Builds the main Rush Hour window around one RushHourPanel, which holds the board and its
 * controls, and adds a menu bar plus two modeless dialogs of fixed text for help and credits. The
 * File menu drives loading and saving through one shared JFileChooser. Loading empties the board
 * through the panel, locks the setup controls and raises the panel's waitForLoad flag. It then
 * reads the file in a task queued on the event dispatch thread, placing each vehicle component on
 * boardPanel and switching the panel into play. Saving writes the panel's gameBoard through
 * RushHourDomain and sets isReset, so a later load skips its overwrite warning. Most handlers
 * report progress by rewriting the panel's statusTextField, and initComponents must run before any
 * handler, since it creates every Swing field they use.
 */
package gui;

import exceptions.RushHourException;

import java.awt.Font;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

import rushhour.RushHourVehicle;

/**
 * The frame cannot be resized and its content pane is a one-cell GridLayout, so framePanel fills
 * it; the frame's size comes only from the pack() call at the end of initComponents.
 */
public class RushHourFrame extends JFrame {
	/**
	 * This is believe it or not the frame for the program Rush Hour.
	 * We can do some cool stuff in here like getting input from the user
	 * as well as calling all the other crap.
	 */
	RushHourPanel framePanel;
	
	/**
	 * Read once when the frame is built: the JVM's working directory. The load dialog opens here
	 * each time it is shown.
	 */
	private final String CURRENT_DIRECTORY = System.getProperty("user.dir");
	/**
	 * Saves folder inside the working directory. The save handler creates it when missing and
	 * opens the save dialog there, while loads start in its parent, CURRENT_DIRECTORY.
	 */
	private final File SAVE_DIRECTORY = new File(CURRENT_DIRECTORY + "/Saves");
	
	/**
	 * Starts false, and within this class it is only ever set to true, after a save succeeds.
	 * While it is true, or while the board reports itself solved, loading a file skips the
	 * "changes will be lost" confirmation. It is protected, so other classes of the package can
	 * also change it.
	 */
	protected boolean isReset;
	
	/**
	 * Order matters: framePanel is created and added first, initComponents then builds every other
	 * component and packs the frame, and only afterwards are the two dialogs packed, because
	 * helpDialog and aboutDialog stay null until initComponents creates them.
	 */
	public RushHourFrame(){
		// The panel receives this frame before initComponents runs, so anything the panel's
		// constructor reached through the frame's component fields would still find them null.
		framePanel = new RushHourPanel(this);
		// JFrame.add puts the panel in the content pane; initComponents later sets that pane's
		// layout to a one-cell GridLayout, which then stretches the already-added panel over the
		// whole pane.
		this.add(this.framePanel);
		// Screen position in pixels from the top-left corner; pack() inside initComponents changes
		// only the size, so this placement holds. The help and about dialogs are later placed 50
		// and 100 pixels further right and down from wherever the frame is at that moment.
		this.setLocation(50, 50);
		this.initComponents();
		// Sizes each dialog to the preferred sizes of its GroupLayout; a new window has zero size,
		// so without this the dialogs would first appear as empty slivers.
		helpDialog.pack();
		aboutDialog.pack();
	}
	
	/**
	 * Creates every Swing field first, then configures the help dialog, the file chooser, the
	 * about dialog, the frame itself and the menu bar, in that order, and ends with pack(). None
	 * of the component fields has an initializer, so any new component a handler uses must be
	 * created here.
	 */
	private void initComponents() {
        // The no-argument JDialog has no owner frame and is modeless, which is why the menu
        // handlers position it by hand relative to the frame.
        helpDialog = new JDialog();
        titleLabel = new JLabel();
        closeHelpButton = new JButton();
        subTitleLabel = new JLabel();
        helpDialogSeparator = new JSeparator();
        helpScrollingPanel = new JScrollPane();
        helpScrollPanel = new JPanel();
        label42 = new JLabel();
        label43 = new JLabel();
        label44 = new JLabel();
        redCarLabel1 = new JLabel();
        label45 = new JLabel();
        playLabel1 = new JLabel();
        label46 = new JLabel();
        label47 = new JLabel();
        label48 = new JLabel();
        label49 = new JLabel();
        label50 = new JLabel();
        objectiveLabel1 = new JLabel();
        label51 = new JLabel();
        savedGamesLabel1 = new JLabel();
        label52 = new JLabel();
        label53 = new JLabel();
        label54 = new JLabel();
        label55 = new JLabel();
        label56 = new JLabel();
        label57 = new JLabel();
        cheatingLabel1 = new JLabel();
        label58 = new JLabel();
        label59 = new JLabel();
        label60 = new JLabel();
        label61 = new JLabel();
        addVehiclesLabel1 = new JLabel();
        label62 = new JLabel();
        label63 = new JLabel();
        removeVehiclesLabel1 = new JLabel();
        label64 = new JLabel();
        label65 = new JLabel();
        label66 = new JLabel();
        bottomLabel1 = new JLabel();
        simplicityLabelOne1 = new JLabel();
        simplicityLabelTwo1 = new JLabel();
        simplicityLabelThree1 = new JLabel();
        revertingLabel1 = new JLabel();
        label67 = new JLabel();
        label68 = new JLabel();
        label69 = new JLabel();
        label70 = new JLabel();
        label71 = new JLabel();
        draggingLabel1 = new JLabel();
        label72 = new JLabel();
        label73 = new JLabel();
        label74 = new JLabel();
        label75 = new JLabel();
        label76 = new JLabel();
        label77 = new JLabel();
        label78 = new JLabel();
        label79 = new JLabel();
        label80 = new JLabel();
        label81 = new JLabel();
        label82 = new JLabel();
        // One chooser serves both Load and Save, so each handler sets its dialog type and title
        // again, and its starting directory, before showing it.
        fileChooser = new JFileChooser();
        aboutDialog = new JDialog();
        closeAboutButton = new JButton();
        aboutTitleLabel = new JLabel();
        aboutSubTitleLabel = new JLabel();
        aboutDialogSeparator = new JSeparator();
        designedByLabel = new JLabel();
        programmedByLabel = new JLabel();
        myNameLabel = new JLabel();
        vehicleDesignsLabel = new JLabel();
        gabeLabel = new JLabel();
        websiteTitleLabel = new JLabel();
        websiteLabel = new JLabel();
        levelsByLabel = new JLabel();
        ourNamesLabel = new JLabel();
        dedicatedToLabel = new JLabel();
        drGLabel = new JLabel();
        menuBar = new JMenuBar();
        fileMenu = new JMenu();
        newMenuItem = new JMenuItem();
        fileSeparator1 = new JSeparator();
        loadMenuItem = new JMenuItem();
        saveMenuItem = new JMenuItem();
        fileSeparator2 = new JSeparator();
        quitMenuItem = new JMenuItem();
        helpMenu = new JMenu();
        helpMenuItem = new JMenuItem();
        helpSeparator = new JSeparator();
        aboutMenuItem = new JMenuItem();

        // DISPOSE_ON_CLOSE makes the title-bar close button dispose the dialog, which fires
        // windowClosed and so reaches helpDialogWindowClosed. Always-on-top keeps it above the
        // game, and since it cannot be resized, the sizes given in its layout are what the user
        // sees.
        helpDialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        helpDialog.setTitle("Rush Hour Help");
        helpDialog.setAlwaysOnTop(true);
        helpDialog.setName("helpDialog");
        helpDialog.setResizable(false);
        // windowClosed fires when the dialog is disposed, whether by the title-bar button or by
        // the dispose() call in closeHelpButtonActionPerformed, so every way of closing the help
        // dialog passes through here.
        helpDialog.addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosed(WindowEvent evt) {
                helpDialogWindowClosed(evt);
            }
        });

        titleLabel.setFont(new Font("Times New Roman", Font.BOLD, 18)); // NOI18N
        titleLabel.setText("Help! You Know I Need Someone");

        closeHelpButton.setText("Okay, I'm Good");
        closeHelpButton.setToolTipText("We're not going to have anymore problems, are we?");
        // Routes the button to closeHelpButtonActionPerformed, which disposes the dialog and so
        // also triggers the windowClosed listener above.
        closeHelpButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                closeHelpButtonActionPerformed(evt);
            }
        });

        subTitleLabel.setFont(new Font("Times New Roman", Font.BOLD, 14)); // NOI18N
        subTitleLabel.setText("Simple steps to playing Rush Hour");

        // The help text is a single column of one-line labels, so sideways scrolling is turned off
        // and the vertical bar is shown even when the text would fit.
        helpScrollingPanel.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        helpScrollingPanel.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);

        // Each line of help text is a separate label. The numeric suffixes from label42 to label82
        // do not follow the reading order, which is set only by the sequence in the vertical group
        // of helpScrollPanelLayout below.
        label42.setFont(new Font("Times New Roman", Font.PLAIN, 12)); // NOI18N
        label42.setText("on the game to place the vehicle. Note that cars take");

        label43.setFont(new Font("Times New Roman", Font.PLAIN, 12)); // NOI18N
        label43.setText("Truck\" to begin vehicle placement, and click a square");

        label44.setFont(new Font("Times New Roman", Font.PLAIN, 12)); // NOI18N
        label44.setText("Click \"Add Car\" to begin placement of the");

        // Bold labels like this one are section headings; the layout puts each on the same row as
        // the first text line of its section, for example redCarLabel1 beside label44.
        redCarLabel1.setFont(new Font("Times New Roman", Font.BOLD, 12)); // NOI18N
        redCarLabel1.setText("Red Car:");

        label45.setFont(new Font("Times New Roman", Font.PLAIN, 12)); // NOI18N
        label45.setText("board, and two vehicles cannot overlap.");

        playLabel1.setFont(new Font("Times New Roman", Font.BOLD, 12)); // NOI18N
        playLabel1.setText("Play!:");

        label46.setFont(new Font("Times New Roman", Font.PLAIN, 12)); // NOI18N
        label46.setText("up two squares and trucks take up three. Vehicles");

        label47.setFont(new Font("Times New Roman", Font.PLAIN, 12)); // NOI18N
        label47.setText("selecting \"Save Game\" from the file menu (only");

        label48.setFont(new Font("Times New Roman", Font.PLAIN, 12)); // NOI18N
        label48.setText("cannot be placed where they are partially off the game");

        label49.setFont(new Font("Times New Roman", Font.PLAIN, 12)); // NOI18N
        label49.setText("can be tough work, you can save your game by");

        label50.setFont(new Font("Times New Roman", Font.PLAIN, 12)); // NOI18N
        label50.setText("button to have Rush Hour walk you through the");

        objectiveLabel1.setFont(new Font("Times New Roman", Font.BOLD, 12)); // NOI18N
        objectiveLabel1.setText("Objective: Get the red car to the exit arrow");

        label51.setFont(new Font("Times New Roman", Font.PLAIN, 12)); // NOI18N
        label51.setText("Since placing and moving vehicles");

        savedGamesLabel1.setFont(new Font("Times New Roman", Font.BOLD, 12)); // NOI18N
        savedGamesLabel1.setText("Saved Games:");

        label52.setFont(new Font("Times New Roman", Font.PLAIN, 12)); // NOI18N
        label52.setText("Once vehicles are placed, click the \"Play!\"");

        label53.setFont(new Font("Times New Roman", Font.PLAIN, 12)); // NOI18N
        label53.setText("button to begin the game. Drag the cars until you are");

        label54.setFont(new Font("Times New Roman", Font.PLAIN, 12)); // NOI18N
        label54.setText("click the \"Cheat\" (available after presssing \"Solve\")");

        label55.setFont(new Font("Times New Roman", Font.PLAIN, 12)); // NOI18N
        label55.setText("board can be solved. If you absolutely cannot go on,");

        label56.setFont(new Font("Times New Roman", Font.PLAIN, 12)); // NOI18N
        label56.setText("and Rush Hour will verify that the current game");

        label57.setFont(new Font("Times New Roman", Font.PLAIN, 12)); // NOI18N
        label57.setText("To accept defeat, you can click \"Solve\"");

        cheatingLabel1.setFont(new Font("Times New Roman", Font.BOLD, 12)); // NOI18N
        cheatingLabel1.setText("Cheating");

        label58.setFont(new Font("Times New Roman", Font.PLAIN, 12)); // NOI18N
        label58.setText("click \"Remove Vehicle,\" and click on the vehicle");

        label59.setFont(new Font("Times New Roman", Font.PLAIN, 12)); // NOI18N
        label59.setText("To remove unwanted vehicles,");

        label60.setFont(new Font("Times New Roman", Font.PLAIN, 12)); // NOI18N
        label60.setText("able to move the red car over the exit arrow.");

        label61.setFont(new Font("Times New Roman", Font.PLAIN, 12)); // NOI18N
        label61.setText("red car, then click in the third row to place the red car.");

        addVehiclesLabel1.setFont(new Font("Times New Roman", Font.BOLD, 12)); // NOI18N
        addVehiclesLabel1.setText("Add Vehicles:");

        label62.setFont(new Font("Times New Roman", Font.PLAIN, 12)); // NOI18N
        label62.setText("To add subsequent vehicles, select");

        label63.setFont(new Font("Times New Roman", Font.PLAIN, 12)); // NOI18N
        label63.setText("both a color and an orientation from the two");

        removeVehiclesLabel1.setFont(new Font("Times New Roman", Font.BOLD, 12)); // NOI18N
        removeVehiclesLabel1.setText("Removing Vehicles");

        label64.setFont(new Font("Times New Roman", Font.PLAIN, 12)); // NOI18N
        label64.setText("drop-down menus. Then, click \"Add Car\" or \"Add");

        label65.setFont(new Font("Times New Roman", Font.PLAIN, 12)); // NOI18N
        label65.setText("available in the offline version). Later, you can");

        label66.setFont(new Font("Times New Roman", Font.PLAIN, 12)); // NOI18N
        label66.setText("come back and click \"Load Game\" to restore it to");

        bottomLabel1.setFont(new Font("Times New Roman", Font.BOLD, 14)); // NOI18N
        bottomLabel1.setText("Now, go play the game already!");

        simplicityLabelOne1.setFont(new Font("Times New Roman", Font.BOLD, 12)); // NOI18N
        simplicityLabelOne1.setText("Simplicity: You may load pre-created games");

        simplicityLabelTwo1.setFont(new Font("Times New Roman", Font.BOLD, 12)); // NOI18N
        simplicityLabelTwo1.setText("(you know, like, levels) if you don't want to spend");

        simplicityLabelThree1.setFont(new Font("Times New Roman", Font.BOLD, 12)); // NOI18N
        simplicityLabelThree1.setText("the time creating your own levels");

        revertingLabel1.setFont(new Font("Times New Roman", Font.BOLD, 12)); // NOI18N
        revertingLabel1.setText("Reverting:");

        label67.setFont(new Font("Times New Roman", Font.PLAIN, 12)); // NOI18N
        label67.setText("Once a game has been solved, the");

        label68.setFont(new Font("Times New Roman", Font.PLAIN, 12)); // NOI18N
        label68.setText("\"Revert\" button appears. Press this button to go");

        label69.setFont(new Font("Times New Roman", Font.PLAIN, 12)); // NOI18N
        label69.setText("back to one of two possible states: the starting state");

        label70.setFont(new Font("Times New Roman", Font.PLAIN, 12)); // NOI18N
        label70.setText("or the last solve state. The starting state is set upon");

        label71.setFont(new Font("Times New Roman", Font.PLAIN, 12)); // NOI18N
        label71.setText("loading a game or pressing the \"Play!\" button.");

        draggingLabel1.setFont(new Font("Times New Roman", Font.BOLD, 12)); // NOI18N
        draggingLabel1.setText("Dragging:");

        label72.setFont(new Font("Times New Roman", Font.PLAIN, 12)); // NOI18N
        label72.setText("To position vehicles in the desired location");

        label73.setFont(new Font("Times New Roman", Font.PLAIN, 12)); // NOI18N
        label73.setText("prior to game play, simply click-and-drag on any");

        label74.setFont(new Font("Times New Roman", Font.PLAIN, 12)); // NOI18N
        label74.setText("vehicle and drag it in the horizontal or vertical");

        label75.setFont(new Font("Times New Roman", Font.PLAIN, 12)); // NOI18N
        label75.setText("direction that it is facing.");

        label76.setFont(new Font("Times New Roman", Font.PLAIN, 12)); // NOI18N
        label76.setText("you wish to remove.");

        label77.setFont(new Font("Times New Roman", Font.PLAIN, 12)); // NOI18N
        label77.setText("Once you have entered Play! mode, you are unable");

        label78.setFont(new Font("Times New Roman", Font.PLAIN, 12)); // NOI18N
        label78.setText("to directly edit the game board again. If you wish to");

        label79.setFont(new Font("Times New Roman", Font.PLAIN, 12)); // NOI18N
        label79.setText("make a change to the game board, click the \"Edit\"");

        label80.setFont(new Font("Times New Roman", Font.PLAIN, 12)); // NOI18N
        label80.setText("button which is now available.");

        label81.setFont(new Font("Times New Roman", Font.PLAIN, 12)); // NOI18N
        label81.setText("solution.");

        label82.setFont(new Font("Times New Roman", Font.PLAIN, 12)); // NOI18N
        label82.setText("its exact state!");

        // GroupLayout needs every component added to both the horizontal and the vertical group; a
        // label left out of either makes the layout throw an IllegalStateException when the panel
        // is laid out.
        javax.swing.GroupLayout helpScrollPanelLayout = new javax.swing.GroupLayout(helpScrollPanel);
        helpScrollPanel.setLayout(helpScrollPanelLayout);
        // Horizontally all rows share one leading-aligned column, and a heading with its first
        // text line sits side by side in a sequential group separated by a related-size gap. The
        // order inside this parallel group does not affect the display. The trailing container gap
        // prefers 263 pixels and can grow without limit.
        helpScrollPanelLayout.setHorizontalGroup(
            helpScrollPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(helpScrollPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(helpScrollPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(objectiveLabel1)
                    .addComponent(simplicityLabelOne1)
                    .addComponent(simplicityLabelTwo1)
                    .addComponent(simplicityLabelThree1)
                    .addGroup(helpScrollPanelLayout.createSequentialGroup()
                        .addComponent(redCarLabel1)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(label44))
                    .addComponent(label61)
                    .addGroup(helpScrollPanelLayout.createSequentialGroup()
                        .addComponent(addVehiclesLabel1)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(label62))
                    .addComponent(label63)
                    .addComponent(label64)
                    .addComponent(label43)
                    .addComponent(label42)
                    .addComponent(label46)
                    .addComponent(label48)
                    .addComponent(label45)
                    .addComponent(label73)
                    .addComponent(label74)
                    .addComponent(label75)
                    .addGroup(helpScrollPanelLayout.createSequentialGroup()
                        .addComponent(removeVehiclesLabel1)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(label59))
                    .addComponent(label58)
                    .addComponent(label76)
                    .addGroup(helpScrollPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, helpScrollPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addGroup(helpScrollPanelLayout.createSequentialGroup()
                                .addComponent(playLabel1)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(label52))
                            .addComponent(label53))
                        .addComponent(label60))
                    .addComponent(label77)
                    .addComponent(label78)
                    .addComponent(label79)
                    .addComponent(label80)
                    .addGroup(helpScrollPanelLayout.createSequentialGroup()
                        .addComponent(cheatingLabel1)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(label57))
                    .addComponent(label56)
                    .addComponent(label54)
                    .addComponent(label50)
                    .addComponent(label81)
                    .addGroup(helpScrollPanelLayout.createSequentialGroup()
                        .addComponent(revertingLabel1)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(label67))
                    .addComponent(label68)
                    .addComponent(label69)
                    .addComponent(label70)
                    .addComponent(label71)
                    .addGroup(helpScrollPanelLayout.createSequentialGroup()
                        .addComponent(savedGamesLabel1)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(label51))
                    .addComponent(label49)
                    .addComponent(label65)
                    .addComponent(label66)
                    .addComponent(label47)
                    .addGroup(helpScrollPanelLayout.createSequentialGroup()
                        .addComponent(draggingLabel1)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(label72))
                    .addComponent(label82)
                    .addGroup(helpScrollPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                        .addComponent(bottomLabel1)
                        .addComponent(label55)))
                .addContainerGap(263, Short.MAX_VALUE))
        );
        // Vertically, the order of this sequential group is the reading order on screen. Headings
        // are pinned at 20 pixels tall, and each heading row is a baseline group, so the heading
        // and its text share a baseline. The gap before bottomLabel1 can stretch to
        // Short.MAX_VALUE, which keeps that closing line at the bottom when the panel is taller
        // than its content.
        helpScrollPanelLayout.setVerticalGroup(
            helpScrollPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(helpScrollPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(objectiveLabel1, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(simplicityLabelOne1, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(simplicityLabelTwo1, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(simplicityLabelThree1, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(helpScrollPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(redCarLabel1, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(label44))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(label61)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(helpScrollPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(addVehiclesLabel1, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(label62))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(label63)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(label64)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(label43)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(label42)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(label46)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(label48)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(label45)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(helpScrollPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(draggingLabel1, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(label72))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(label73)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(label74)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(label75)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(helpScrollPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(label59)
                    .addComponent(removeVehiclesLabel1, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(label58)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(label76)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(helpScrollPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(label52)
                    .addComponent(playLabel1, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(label53)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(label60)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(label77)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(label78)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(label79)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(label80)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(helpScrollPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(cheatingLabel1, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(label57))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(label56)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(label55)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(label54)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(label50)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(label81)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(helpScrollPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(revertingLabel1, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(label67))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(label68)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(label69)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(label70)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(label71)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(helpScrollPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(savedGamesLabel1, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(label51))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(label49)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(label47)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(label65)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(label66)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(label82)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(bottomLabel1)
                .addContainerGap())
        );

        // The label panel becomes the scroll pane's view, so its full preferred height scrolls
        // inside the shorter viewport.
        helpScrollingPanel.setViewportView(helpScrollPanel);

        javax.swing.GroupLayout helpDialogLayout = new javax.swing.GroupLayout(helpDialog.getContentPane());
        helpDialog.getContentPane().setLayout(helpDialogLayout);
        // Title, scroll pane and separator share a non-resizable parallel group (the false
        // argument), so they take one common width; the scroll pane prefers 310 pixels. The close
        // button and the subtitle sit in their own trailing-aligned rows, pushed right by leading
        // gaps that prefer 176 and 105 pixels.
        helpDialogLayout.setHorizontalGroup(
            helpDialogLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(helpDialogLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(helpDialogLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                    .addComponent(titleLabel)
                    .addComponent(helpScrollingPanel, javax.swing.GroupLayout.DEFAULT_SIZE, 310, Short.MAX_VALUE)
                    .addComponent(helpDialogSeparator))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, helpDialogLayout.createSequentialGroup()
                .addContainerGap(176, Short.MAX_VALUE)
                .addComponent(closeHelpButton)
                .addContainerGap())
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, helpDialogLayout.createSequentialGroup()
                .addContainerGap(105, Short.MAX_VALUE)
                .addComponent(subTitleLabel)
                .addContainerGap())
        );
        // From top to bottom: the title is fixed at 27 pixels, the subtitle at 21 and the
        // separator at 10. The scroll pane follows, preferring 321 pixels and taking any spare
        // height, and the close button comes last.
        helpDialogLayout.setVerticalGroup(
            helpDialogLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(helpDialogLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(titleLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 27, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(subTitleLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 21, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(helpDialogSeparator, javax.swing.GroupLayout.PREFERRED_SIZE, 10, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(helpScrollingPanel, javax.swing.GroupLayout.DEFAULT_SIZE, 321, Short.MAX_VALUE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(closeHelpButton)
                .addContainerGap())
        );

        // The chooser's filter is set once for both dialogs, built from a description and the
        // three extensions in upper case. The save handler builds a second filter with the same
        // arguments to test the name the user typed.
        fileChooser.setFileFilter(new ExtensionFileFilter("Rush Hour Game Files (.ldf, .rsh, .dat)", 
						  new String[] { "LDF", "RSH", "DAT" }));

        // Set up like the help dialog, so disposing it fires windowClosed and reaches
        // aboutDialogWindowClosed. Unlike the help dialog, it is left resizable.
        aboutDialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        aboutDialog.setTitle("About Rush Hour");
        aboutDialog.setAlwaysOnTop(true);
        aboutDialog.setName("aboutDialog");
        aboutDialog.addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosed(WindowEvent evt) {
                aboutDialogWindowClosed(evt);
            }
        });

        closeAboutButton.setText("Thanks for the Info");
        closeAboutButton.setToolTipText("You're welcome");
        // Routes the button to closeAboutButtonActionPerformed, which disposes the dialog and
        // therefore also fires the windowClosed listener above.
        closeAboutButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                closeAboutButtonActionPerformed(evt);
            }
        });

        // The centered text alignment only shows as centering because the about layout stretches
        // each label to the dialog's full width.
        aboutTitleLabel.setFont(new Font("Times New Roman", Font.BOLD, 18)); // NOI18N
        aboutTitleLabel.setHorizontalAlignment(SwingConstants.CENTER);
        aboutTitleLabel.setText("About Rush Hour");

        aboutSubTitleLabel.setFont(new Font("Times New Roman", Font.BOLD, 14)); // NOI18N
        aboutSubTitleLabel.setHorizontalAlignment(SwingConstants.CENTER);
        aboutSubTitleLabel.setText("Version: 0.2");

        // designedByLabel keeps the default leading text alignment, unlike the centered labels
        // around it.
        designedByLabel.setFont(new Font("Lucida Grande", Font.BOLD, 13)); // NOI18N
        designedByLabel.setText("Designed, developed, and");

        programmedByLabel.setFont(new Font("Lucida Grande", Font.BOLD, 13)); // NOI18N
        programmedByLabel.setHorizontalAlignment(SwingConstants.CENTER);
        programmedByLabel.setText("programmed by:");

        myNameLabel.setHorizontalAlignment(SwingConstants.CENTER);
        myNameLabel.setText("Sam Rivera");

        vehicleDesignsLabel.setFont(new Font("Lucida Grande", Font.BOLD, 13)); // NOI18N
        vehicleDesignsLabel.setHorizontalAlignment(SwingConstants.CENTER);
        vehicleDesignsLabel.setText("Vehicle designs by:");

        gabeLabel.setHorizontalAlignment(SwingConstants.CENTER);
        gabeLabel.setText("Casey Morgan");

        websiteTitleLabel.setFont(new Font("Lucida Grande", Font.BOLD, 13)); // NOI18N
        websiteTitleLabel.setText("Website:");

        websiteLabel.setText("www.rushhour-dev.example");

        levelsByLabel.setFont(new Font("Lucida Grande", Font.BOLD, 13)); // NOI18N
        levelsByLabel.setHorizontalAlignment(SwingConstants.CENTER);
        levelsByLabel.setText("Level designs by:");

        ourNamesLabel.setHorizontalAlignment(SwingConstants.CENTER);
        ourNamesLabel.setText("Jordan and Sam Rivera");

        dedicatedToLabel.setFont(new Font("Lucida Grande", Font.BOLD, 13)); // NOI18N
        dedicatedToLabel.setHorizontalAlignment(SwingConstants.CENTER);
        dedicatedToLabel.setText("Dedicated to:");

        drGLabel.setHorizontalAlignment(SwingConstants.CENTER);
        drGLabel.setText("Dr. Whitfield");

        javax.swing.GroupLayout aboutDialogLayout = new javax.swing.GroupLayout(aboutDialog.getContentPane());
        aboutDialog.getContentPane().setLayout(aboutDialogLayout);
        // Every component sits in one leading parallel group with a maximum of Short.MAX_VALUE, so
        // all of them stretch to the widest one and to any extra width the dialog gets; only the
        // website row places two labels side by side.
        aboutDialogLayout.setHorizontalGroup(
            aboutDialogLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(aboutDialogLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(aboutDialogLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(aboutDialogLayout.createSequentialGroup()
                        .addComponent(websiteTitleLabel)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(websiteLabel))
                    .addComponent(designedByLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(aboutDialogSeparator)
                    .addComponent(programmedByLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(myNameLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(levelsByLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(ourNamesLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(vehicleDesignsLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(gabeLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(dedicatedToLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(drGLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(closeAboutButton, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(aboutSubTitleLabel, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(aboutTitleLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap())
        );
        // The vertical order follows the credits from top to bottom. The title is 27 pixels, the
        // subtitle 21, the separator 10 and the website row 26, with both labels trailing-aligned.
        // Heading and name rows then alternate, each name fixed at 26 pixels, and the close button
        // comes last.
        aboutDialogLayout.setVerticalGroup(
            aboutDialogLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(aboutDialogLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(aboutTitleLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 27, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(aboutSubTitleLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 21, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(aboutDialogSeparator, javax.swing.GroupLayout.PREFERRED_SIZE, 10, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(aboutDialogLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(websiteLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 26, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(websiteTitleLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 26, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(designedByLabel)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(programmedByLabel)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(myNameLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 26, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(levelsByLabel)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(ourNamesLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 26, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(vehicleDesignsLabel)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(gabeLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 26, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(dedicatedToLabel)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(drGLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 26, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(closeAboutButton)
                .addContainerGap())
        );

        // Closing the main window ends the JVM with exit status 0, the same result as the Quit
        // item.
        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        setTitle("Rush Hour");
        // The leading slash makes getResource resolve the icon from the classpath root, not from
        // the working directory.
        setIconImage(new ImageIcon(getClass().getResource("/images/rushhour.icns")).getImage());
        setName("mainFrame");
        setResizable(false);
        // One row and one column, so the only child, framePanel, fills the whole content pane.
        getContentPane().setLayout(new java.awt.GridLayout(1, 1));

        fileMenu.setText("File");

        // Ctrl+N. The same modifier is used for every accelerator below: O for load, S for save, Q
        // for quit, H for help and A for about.
        newMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_N, InputEvent.CTRL_MASK));
        newMenuItem.setText("New Game");
        newMenuItem.setToolTipText("Reset the current game and start fresh");
        // Starts disabled along with Save Game; in this class both are enabled only once a load
        // succeeds.
        newMenuItem.setEnabled(false);
        newMenuItem.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                newMenuItemActionPerformed(evt);
            }
        });
        // Items join the menu in display order, and the two separators split New Game, Load and
        // Save, and Quit into groups.
        fileMenu.add(newMenuItem);
        fileMenu.add(fileSeparator1);

        loadMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_O, InputEvent.CTRL_MASK));
        loadMenuItem.setText("Load Game");
        loadMenuItem.setToolTipText("Load an old game file");
        loadMenuItem.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                loadMenuItemActionPerformed(evt);
            }
        });
        fileMenu.add(loadMenuItem);

        saveMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_S, InputEvent.CTRL_MASK));
        saveMenuItem.setText("Save Game");
        saveMenuItem.setToolTipText("Save the current game to a file");
        saveMenuItem.setEnabled(false);
        saveMenuItem.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                saveMenuItemActionPerformed(evt);
            }
        });
        fileMenu.add(saveMenuItem);
        fileMenu.add(fileSeparator2);

        quitMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_Q, InputEvent.CTRL_MASK));
        quitMenuItem.setText("Quit Rush Hour");
        quitMenuItem.setToolTipText("Too boring?  Click here");
        quitMenuItem.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                quitMenuItemActionPerformed(evt);
            }
        });
        fileMenu.add(quitMenuItem);

        menuBar.add(fileMenu);

        helpMenu.setText("Help!");

        helpMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_H, InputEvent.CTRL_MASK));
        helpMenuItem.setText("I Need Somebody!");
        helpMenuItem.setToolTipText("When I was younger, so much younger than today");
        helpMenuItem.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                helpMenuItemActionPerformed(evt);
            }
        });
        helpMenu.add(helpMenuItem);
        helpMenu.add(helpSeparator);

        aboutMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_A, InputEvent.CTRL_MASK));
        aboutMenuItem.setText("About ...");
        aboutMenuItem.setToolTipText("Learn the boring details of Rush Hour");
        aboutMenuItem.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                aboutMenuItemActionPerformed(evt);
            }
        });
        helpMenu.add(aboutMenuItem);

        menuBar.add(helpMenu);

        // The menu bar is installed after both menus are filled, so the pack() that follows counts
        // the bar's height in the frame size.
        setJMenuBar(menuBar);

        // Sizes the frame to the panel's preferred size plus the menu bar and window decorations;
        // the frame cannot be resized afterwards.
        pack();
    }

    /**
     * Asks before wiping the board. The custom buttons map by index, so "Risk it" is YES_OPTION.
     * Choosing "Nope", or closing the dialog, which returns CLOSED_OPTION, takes the else branch
     * and only restores the setup prompt. On yes, defaultStates runs before resetGameBoard, the
     * same order the load handler uses.
     */
    private void newMenuItemActionPerformed(ActionEvent evt) {
        framePanel.statusTextField.setText("Resetting the game board ...");
        int response = JOptionPane.showOptionDialog(RushHourFrame.this, "Are you sure you want to reset the game board?",
				"Reset Game Board", JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE,
				null, new Object[] { "Risk it", "Nope" }, null);
		if (response == JOptionPane.YES_OPTION) {
			framePanel.defaultStates();			
			framePanel.resetGameBoard();
		} else
			framePanel.statusTextField.setText("Add, remove, or drag to setup. Then click \"Play!\".");
    }

    /**
     * Picks a file and then fills the board in a task queued on the event dispatch thread. Every
     * edit control is disabled and waitForLoad is raised first, so nothing can change the board
     * until the load finishes.
     */
    private void loadMenuItemActionPerformed(ActionEvent evt) {
    	// The status is set first, so it shows while the modal file chooser is open.
    	framePanel.statusTextField.setText("Loading a game board ...");
		this.fileChooser.setDialogType(JFileChooser.OPEN_DIALOG);
		this.fileChooser.setDialogTitle("Load Game Board");
		// Opens in the working directory every time, not in the Saves folder the save dialog uses.
		this.fileChooser.setCurrentDirectory(new File(CURRENT_DIRECTORY));
		int response = this.fileChooser.showOpenDialog(RushHourFrame.this);
		// Only APPROVE_OPTION continues; CANCEL_OPTION and ERROR_OPTION both take the else branch
		// at the end and restore the setup prompt.
		if (response == JFileChooser.APPROVE_OPTION) {
			// The warning is skipped when isReset is true, which in this class follows a
			// successful save, or when the board is solved. Otherwise the user must confirm before
			// the current board is thrown away.
			if (!isReset && !framePanel.gameBoard.isSolved()) {
				// Custom buttons map by index: "Yup, do it" is 0 (YES_OPTION) and "No, bad idea!"
				// is 1 (NO_OPTION). Any answer but YES_OPTION cancels, closing the dialog too.
				response = JOptionPane.showOptionDialog(RushHourFrame.this, "Changes have been made to current game board. These will be\nlost if you continue. Are you sure you want to load a new game?",
						"Overwrite Current Game", JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE,
						null, new Object[] { "Yup, do it", "No, bad idea!" }, null);
				if (response != JOptionPane.YES_OPTION) {					
					framePanel.statusTextField.setText("Add, remove, or drag to setup. Then click \"Play!\".");
					return;
				}
			}
			// The current game is cleared before the file is read: panel states are reset, button
			// texts are restored and the board is emptied. If the load later fails, the board
			// stays empty.
			framePanel.defaultStates();
			framePanel.revertButtonTexts();			
			framePanel.resetGameBoard();
			framePanel.resetButton.setText("Edit");
			framePanel.resetButton.setToolTipText("Stop solving and return to game board setup");
			framePanel.statusTextField.setText("Loading the game board ...");
			// Every edit control is locked before the task is queued, so no click can change the
			// board until the task ends; on success the task re-enables only what play needs.
			framePanel.addCarButton.setEnabled(false);
			framePanel.addTruckButton.setEnabled(false);
			framePanel.removeVehicleButton.setEnabled(false);
			framePanel.resetButton.setEnabled(false);
			framePanel.solveButton.setEnabled(false);
			framePanel.colorComboBox.setEnabled(false);
			framePanel.orientationComboBox.setEnabled(false);
			// Stays true until the load task ends, whether it succeeds or hits one of the caught
			// exceptions.
			framePanel.waitForLoad = true;
			// The task runs after this handler returns, still on the event dispatch thread. Each
			// expected failure is caught, so the lines after the try always run.
			Runnable load = new Runnable() {
				@Override
				public void run() {		
					try {
						// Fills gameBoard from the chosen file. An exception skips the rest of the
						// try, so no vehicle is placed on boardPanel and no control is re-enabled.
						RushHourDomain.loadGame(fileChooser.getSelectedFile(), framePanel.gameBoard);
						// Each loaded vehicle is both a board entry and a Swing component. It is
						// added to boardPanel and moved to its pixel point, and its color is
						// removed from colorComboBox so setup no longer offers a color already on
						// the board. removeItem leaves the list unchanged when the color is not in
						// it.
						for (int i = 0; i < framePanel.gameBoard.getNumVehicles(); i++) {
							RushHourVehicle vehicle = framePanel.gameBoard.getVehicleAtIndex(i);
							// unsimplifyPoint gets the vehicle's stored x and y, boardPanel's
							// current pixel width and height, and the board's boardWidth and
							// boardHeight, so the point it returns depends on the panel's size at
							// load time.
							Point point = RushHourDomain.unsimplifyPoint(new Point(vehicle.getVehicleX(), vehicle.getVehicleY()), framePanel.boardPanel.getWidth(),
									framePanel.gameBoard.boardWidth, framePanel.boardPanel.getHeight(), framePanel.gameBoard.boardHeight);							
							// Once added as a child of boardPanel, the vehicle's location is
							// measured in boardPanel's coordinates.
							framePanel.boardPanel.add(vehicle);
							vehicle.setLocation(point);
							framePanel.boardPanel.repaint();
							// goMove receives the same point that setLocation has just applied.
							framePanel.boardPanel.goMove(vehicle, point);
							framePanel.colorComboBox.removeItem(vehicle.getColor());
						}
						// After the loop, both combo boxes select their second entry, and the
						// setup controls are locked again because the loaded board starts in play.
						framePanel.colorComboBox.setSelectedIndex(1);
						framePanel.orientationComboBox.setSelectedIndex(1);
							framePanel.colorComboBox.setEnabled(false);
							framePanel.orientationComboBox.setEnabled(false);
							framePanel.addCarButton.setEnabled(false);
							framePanel.addTruckButton.setEnabled(false);
							framePanel.removeVehicleButton.setEnabled(false);
							framePanel.resetButton.setText("Edit");
							framePanel.resetButton.setToolTipText("Stop solving and return to game board setup");
							framePanel.solveButton.setText("Solve");
							framePanel.solveButton.setToolTipText("Generate (but do not yet show) the optimal solution from the current board");					
							// Of the panel's buttons, only Edit and Solve are usable after a load;
							// New Game and Save Game in the File menu are enabled here as well.
							framePanel.resetButton.setEnabled(true);							
							framePanel.solveButton.setEnabled(true);
							newMenuItem.setEnabled(true);
							saveMenuItem.setEnabled(true);
							// Shows the file name without its last extension, for example
							// "level1.rsh" becomes "level1"; a name without one is shown whole.
							framePanel.statusTextField.setText(fileChooser.getSelectedFile().getName().replaceFirst("\\.[^.]*$", "")
									+ " has been loaded. Drag vehicles to play!");
							// Snapshot of the loaded board as the starting state, made by
							// rebuilding the board from its own hash. lastUnsolved is set to null
							// so no state kept from an earlier board survives the load.
							framePanel.startUnsolved = framePanel.gameBoard.getBoardFromHash(framePanel.gameBoard.getHash());
							framePanel.lastUnsolved = null;
							// Marks play mode; the check after the catch blocks reads this flag.
							framePanel.userSolving = true;
					} catch (FileNotFoundException e) { 						
						framePanel.statusTextField.setText("The file was not found.");
					} catch (IOException e) {
						framePanel.statusTextField.setText("An unknown error occured while loading the game.");
					} catch (RushHourException e) {
						// The panel's ruleMessage turns the exception into the text appended after
						// the fixed prefix.
						framePanel.statusTextField.setText("The game could not be loaded. " + framePanel.ruleMessage(e));
					} catch (NumberFormatException e) {
						// NumberFormatException is unchecked, and listing it here keeps it from
						// escaping the task and skipping the lines after the try.
						framePanel.statusTextField.setText("The game could not be loaded. The file holds a value that is not a number.");
					}
					// Cleared on success and on each caught failure alike, because it sits after
					// the try rather than inside it.
					framePanel.waitForLoad = false;
					// A failed load leaves the emptied board in setup, to be built or loaded again.
					if (!framePanel.userSolving) {
						framePanel.revertButtonTexts();
						framePanel.setEditing(true);
					}
				}
			};
			// The handler returns right away and the file is read after it, on the event dispatch
			// thread that alone may change the panel; only the waitForLoad flag and the disabled
			// controls mark that a load is in progress.
			SwingUtilities.invokeLater(load);
		} else
			framePanel.statusTextField.setText("Add, remove, or drag to setup. Then click \"Play!\".");
    }

    /**
     * Writes the panel's gameBoard to a file chosen in the Saves folder. It adds .rsh when the
     * typed name has no dot, and warns on an unsupported extension and on an existing file, with
     * each warning cancellable. Every cancel path restores the setup prompt and returns without
     * writing.
     */
    private void saveMenuItemActionPerformed(ActionEvent evt) {
        framePanel.statusTextField.setText("Saving the game board ...");
    	this.fileChooser.setDialogType(JFileChooser.SAVE_DIALOG);
		this.fileChooser.setDialogTitle("Save Game Board");
		// mkdir makes the Saves folder when it is missing, so the chooser can open inside it.
		if (!SAVE_DIRECTORY.exists())
			SAVE_DIRECTORY.mkdir();		
		this.fileChooser.setCurrentDirectory(SAVE_DIRECTORY);
		int response = this.fileChooser.showSaveDialog(RushHourFrame.this);
		// Any result but APPROVE_OPTION falls through to the else branch, which only restores the
		// setup prompt.
		if (response == JFileChooser.APPROVE_OPTION) {
			// Runs once the user approves a file and before either warning, so it has already run
			// even when a later warning is cancelled.
			framePanel.defaultStates();
			String name = this.fileChooser.getSelectedFile().getName();
			// A name with no dot gets .rsh: "puzzle" becomes "puzzle.rsh", while "puzzle.txt" is
			// kept as typed and then tested by the filter below.
			if (name.indexOf(".") == -1)
				name += ".rsh";
			// The path is rebuilt from the chooser's current directory and the bare name, so the
			// file lands in the folder the chooser showed when the user approved it, with any
			// extension added above.
			File file = new File(this.fileChooser.getCurrentDirectory() + "/" + name);
			if (!new ExtensionFileFilter("Rush Hour Game Files (.ldf, .rsh, .dat)", 
					  new String[] { "LDF", "RSH", "DAT" }).accept(file)) {
				response = JOptionPane.showOptionDialog(RushHourFrame.this, "Rush Hour game files should have the extension .ldf, .rsh, or .dat.\nAre you sure you wish to continue with the extension "
						+ name.substring(name.indexOf(".")) + "?\nThe file will not be able to be read by Rush Hour.", "Invalid Extension", JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE,
						null, new Object[] { "I guess so ...", "No way!" }, null);
				if (response != JOptionPane.YES_OPTION) {					
					framePanel.statusTextField.setText("Add, remove, or drag to setup. Then click \"Play!\".");
					return;
				}
			}
			// Verb for the final status message; it switches to "overwritten" once the user agrees
			// to replace an existing file.
			String word = "saved";
			// Checked after the default extension is added, so typing "puzzle" tests for
			// "puzzle.rsh".
			if (file.exists()) {
				response = JOptionPane.showOptionDialog(RushHourFrame.this, name + " already exists. Overwrite?",
						"Overwrite Existing File", JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE,
						null, new Object[] { "Yup, do it", "No, thanks" }, null);
				// Any choice but "Yup, do it", including closing the dialog, cancels the save and
				// leaves the existing file untouched.
				if (response != JOptionPane.YES_OPTION) {					
					framePanel.statusTextField.setText("Add, remove, or drag to setup. Then click \"Play!\".");
					return;
				}
				word = "overwritten";
			}
			// Only IOException is handled. On that path isReset keeps its old value, and the
			// status reports the failure instead of the file name.
			try {
				RushHourDomain.saveGame(file, framePanel.gameBoard);
				// Marks the board as saved, so the next load does not ask before discarding it.
				this.isReset = true;
				framePanel.statusTextField.setText(name + " has been " + word + ".");
			} catch (IOException e) { 				
				framePanel.statusTextField.setText("An unknown error occured while saving the file.");
			}
		} else
			framePanel.statusTextField.setText("Add, remove, or drag to setup. Then click \"Play!\".");
    }

    /**
     * Disposes the frame and then ends the JVM with status 0, the same exit the window's close
     * button gets from EXIT_ON_CLOSE.
     */
    private void quitMenuItemActionPerformed(ActionEvent evt) {
        this.dispose();
		System.exit(0);
    }

    /**
     * Shows the help dialog 50 pixels right of and below the frame's top-left corner. The dialog
     * is modeless, so setVisible returns at once and the game stays usable; this status text
     * remains until a close path runs destroyDialog.
     */
    private void helpMenuItemActionPerformed(ActionEvent evt) {
        framePanel.statusTextField.setText("Help! Not just anybody ...");
		helpDialog.setLocation(this.getX() + 50, this.getY() + 50);
		helpDialog.setVisible(true);
    }

    /**
     * Works like the help handler but with a 100-pixel offset, so the two dialogs do not sit
     * exactly on top of each other when both are open.
     */
    private void aboutMenuItemActionPerformed(ActionEvent evt) {
        framePanel.statusTextField.setText("You really care about this stuff?");
		aboutDialog.setLocation(this.getX() + 100, this.getY() + 100);
		aboutDialog.setVisible(true);
    }

    /**
     * dispose() fires windowClosed, which also calls destroyDialog through helpDialogWindowClosed,
     * so closing by this button runs destroyDialog twice. Both runs set the same visibility and
     * status, so the second one changes nothing.
     */
    private void closeHelpButtonActionPerformed(ActionEvent evt) {
        helpDialog.dispose();
        destroyDialog();
    }

    /**
     * Reached whichever way the help dialog closes, since each way goes through dispose.
     */
    private void helpDialogWindowClosed(WindowEvent evt) {
        destroyDialog();
    }

    private void aboutDialogWindowClosed(WindowEvent evt) {
        destroyDialog();
    }

    /**
     * As with the help button, destroyDialog runs here and again from the windowClosed listener
     * that dispose() triggers.
     */
    private void closeAboutButtonActionPerformed(ActionEvent evt) {
        aboutDialog.dispose();
        destroyDialog();
    }

    /**
     * Shared by both dialogs' close paths. It keeps the frame shown and replaces the help or about
     * status message with the prompt that fits the board: with zero vehicles it suggests loading
     * or building a game, otherwise it repeats the setup instructions.
     */
    private void destroyDialog() {
        this.setVisible(true);
		if (framePanel.gameBoard.getNumVehicles() == 0)
			framePanel.statusTextField
					.setText("Load a game, or click \"Add Car\" to build your own.");
		else
			framePanel.statusTextField.setText("Add, remove, or drag to setup. Then click \"Play!\".");
    }
    
    /**
     * Builds and shows the frame inside invokeLater, so every Swing component is created on the
     * event dispatch thread rather than the main thread.
     */
    public static void main(String args[]) {
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                new RushHourFrame().setVisible(true);
            }
        });
    }
    
    /**
     * The component fields are declared here but stay null until initComponents creates them; Java
     * lets the methods above use fields declared later in the class.
     */
    private JDialog aboutDialog;
    private JSeparator aboutDialogSeparator;
    private JMenuItem aboutMenuItem;
    private JLabel aboutSubTitleLabel;
    private JLabel aboutTitleLabel;
    private JLabel addVehiclesLabel1;
    private JLabel bottomLabel1;
    private JLabel cheatingLabel1;
    private JButton closeAboutButton;
    private JButton closeHelpButton;
    private JLabel dedicatedToLabel;
    private JLabel designedByLabel;
    private JLabel drGLabel;
    private JLabel draggingLabel1;
    /**
     * Shared chooser: the load and save handlers each reset its dialog type, title and directory,
     * but its file filter is set only once, in initComponents.
     */
    private JFileChooser fileChooser;
    private JMenu fileMenu;
    private JSeparator fileSeparator1;
    private JSeparator fileSeparator2;
    private JLabel gabeLabel;
    private JDialog helpDialog;
    private JSeparator helpDialogSeparator;
    private JMenu helpMenu;
    private JMenuItem helpMenuItem;
    private JPanel helpScrollPanel;
    private JScrollPane helpScrollingPanel;
    private JSeparator helpSeparator;
    /**
     * One label per line of help text; their on-screen order comes from the vertical layout group,
     * not from the numbers.
     */
    private JLabel label42;
    private JLabel label43;
    private JLabel label44;
    private JLabel label45;
    private JLabel label46;
    private JLabel label47;
    private JLabel label48;
    private JLabel label49;
    private JLabel label50;
    private JLabel label51;
    private JLabel label52;
    private JLabel label53;
    private JLabel label54;
    private JLabel label55;
    private JLabel label56;
    private JLabel label57;
    private JLabel label58;
    private JLabel label59;
    private JLabel label60;
    private JLabel label61;
    private JLabel label62;
    private JLabel label63;
    private JLabel label64;
    private JLabel label65;
    private JLabel label66;
    private JLabel label67;
    private JLabel label68;
    private JLabel label69;
    private JLabel label70;
    private JLabel label71;
    private JLabel label72;
    private JLabel label73;
    private JLabel label74;
    private JLabel label75;
    private JLabel label76;
    private JLabel label77;
    private JLabel label78;
    private JLabel label79;
    private JLabel label80;
    private JLabel label81;
    private JLabel label82;
    private JLabel levelsByLabel;
    /**
     * loadMenuItem, newMenuItem and saveMenuItem are protected, unlike the other components, so
     * other classes of the package can enable or disable them.
     */
    protected JMenuItem loadMenuItem;
    private JMenuBar menuBar;
    private JLabel myNameLabel;
    protected JMenuItem newMenuItem;
    private JLabel objectiveLabel1;
    private JLabel ourNamesLabel;
    private JLabel playLabel1;
    private JLabel programmedByLabel;
    private JMenuItem quitMenuItem;
    private JLabel redCarLabel1;
    private JLabel removeVehiclesLabel1;
    private JLabel revertingLabel1;
    protected JMenuItem saveMenuItem;
    private JLabel savedGamesLabel1;
    private JLabel simplicityLabelOne1;
    private JLabel simplicityLabelThree1;
    private JLabel simplicityLabelTwo1;
    private JLabel subTitleLabel;
    private JLabel titleLabel;
    private JLabel vehicleDesignsLabel;
    private JLabel websiteLabel;
    private JLabel websiteTitleLabel;
}
