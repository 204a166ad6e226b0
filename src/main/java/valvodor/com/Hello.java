package valvodor.com;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.ToggleButton;

import java.util.Arrays;

public class Hello extends Activity implements Constants
{
	/**
	 * Loaded from SharedPreferences under "highscore" whenever the splash screen is shown.
	 */
	private int nHighScore = 0;	// High score shared between application uses
	private TextView txtScaleInfo;
	/**
	 * Static so the anonymous CountDownTimer can update it; each new game replaces it with the
	 * view from the freshly set layout.
	 */
	public static TextView txtTimer;
	private TextView txtCurScale;
	private TextView txtRight;
	private TextView txtWrong;
	private TextView txtHighScore;
	/**
	 * Built once in onCreate and reused for every end-of-game dialog.
	 */
	private AlertDialog.Builder alt_bld;
	private Game game;
	private CountDownTimer timer;	// The round's countdown, cancelled when the activity is destroyed
	
	// declare keys for buttons
	protected ToggleButton btnA;
	protected ToggleButton btnB;
	protected ToggleButton btnC;
	protected ToggleButton btnD;
	protected ToggleButton btnE;
	protected ToggleButton btnF;
	protected ToggleButton btnG;
	private ToggleButton[] btnArrayKeys;
	
	// declare action buttons
	protected Button btnNext;
	private Button btnNewGame;
	
	public static final String PREFS_NAME = "MyPrefsFile";
	
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);     
        setUpEndGameAlert();
        setUpSplashScreen();
     
    }
    
    /** Stops the round's timer so it never shows its dialog on a closed activity. */
    @Override
    protected void onDestroy()
    {
        if (timer != null)
        {
            timer.cancel();
        }
        super.onDestroy();
    }
    
    // Displays the splash screen with action buttons and such
    private void setUpSplashScreen()
    {
        setContentView(R.layout.splashscreen); 
        btnNewGame = findViewById(R.id.btn_newGame);
        btnNewGame.setOnClickListener(oclExitSplash);
        
        txtHighScore = findViewById(R.id.txt_highScore);
        // This code will restore the high score
        SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
        // Restore the high score via shared preferences
        nHighScore = settings.getInt("highscore", 0);
        // Logs the restored value to standard output.
        System.out.println("high score: " + nHighScore);
        String sHighScore = "High score: " + Integer.toString(nHighScore);
        txtHighScore.setText(sHighScore);
        
    }
    
    // When called, starts a new game with high score intact
    private void startNewGame()
    {
    	// Must run before resetGame, which zeroes the count this compares.
    	checkSetHighScore();
		game.resetGame();
		game.randomScale();
		updateGUI();
		// Each call starts another 60 second timer, so every new game gets its own countdown and
		// end dialog.
		setUpGameDisplay();
		setUpGameButtons();				
    }
    
    // checks to see if the current score surpasses the previous high score
    private void checkSetHighScore()
    {
    	// Only the count of correct answers counts toward the high score; wrong answers are
    	// ignored.
    	if (game.getRight()>nHighScore)
    	{
    		nHighScore = game.getRight();
    		SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
    		// commit() writes synchronously, so the value is stored before the splash screen reads
    		// it back.
    		settings.edit().putInt("highscore", game.getRight()).commit();	
    	}   	
    }
    
    // Sets the initial display values for the game
    private void setUpGameDisplay()
    {
    	// Initialize the TextViews
		txtScaleInfo = findViewById(R.id.txt_scaleInfo);
		// These lookups depend on R.layout.main already being the content view; on the splash
		// layout they find nothing.
		txtCurScale = findViewById(R.id.txt_currentScale);
		txtTimer = findViewById(R.id.txt_timeLeft);
		txtRight = findViewById(R.id.txt_numRight);
		txtWrong = findViewById(R.id.txt_numWrong);
		txtHighScore = findViewById(R.id.txt_highScore);
		btnNext = findViewById(R.id.btn_next);
		
		// Update display from the game object
		txtCurScale.setText(game.randomScale().getRootNoteString());
		
		// Below is the countdown timer.
		timer = new CountDownTimer(60000, 1000) {

			public void onTick(long millisUntilFinished) 
			{	
				// Integer division truncates, e.g. 59400 ms shows 59.
				txtTimer.setText(Long.toString((millisUntilFinished/1000)));
			}

			public void onFinish() 
			{			
				// When it finishes, display how many correct guesses were performed
				AlertDialog alert = alt_bld.create();
				alert.setTitle("Total Correct: " + game.getRight());
				alert.setIcon(R.drawable.icon);
				alert.show();
			}


			}.start();            		
    }
    
    // Sets the initial properties of the game buttons
    private void setUpGameButtons()
    {
    	// set up the buttons
		btnA = findViewById(R.id.btn_a);
		btnB = findViewById(R.id.btn_b);
		btnC = findViewById(R.id.btn_c);
		btnD = findViewById(R.id.btn_d);
		btnE = findViewById(R.id.btn_e);
		btnF = findViewById(R.id.btn_f);
		btnG = findViewById(R.id.btn_g);
		btnNext = findViewById(R.id.btn_next);
		// Slot order must match the index order used in getPlayerKeysAsArray.
		btnArrayKeys = new ToggleButton[7];
		btnArrayKeys[BUTTON_A] = btnA;
		btnArrayKeys[BUTTON_B] = btnB;
		btnArrayKeys[BUTTON_C] = btnC;
		btnArrayKeys[BUTTON_D] = btnD;
		btnArrayKeys[BUTTON_E] = btnE;
		btnArrayKeys[BUTTON_F] = btnF;
		btnArrayKeys[BUTTON_G] = btnG;
		for (int i=0; i<btnArrayKeys.length; i++)
		{
			btnArrayKeys[i].setChecked(false);
		}
		setUpButtonListeners();
    }
    
    // Sets the listeners of buttons
    private void setUpButtonListeners()
    {
    	// listen for the Next button
       	btnNext.setOnClickListener (new Button.OnClickListener()
       	{	
       		public void onClick(View v)
       		{
       			int[] aPlayerSelections = getPlayerKeysAsArray();
       			int[] aScaleNotes = game.getCurScale().getNoteArray();
       			// Sorting both arrays lets Arrays.equals compare them as note sets regardless of
       			// key order.
       			Arrays.sort(aScaleNotes);

       			// check to see if the keys and the scale match, then update the game
       			if (Arrays.equals(aPlayerSelections, aScaleNotes))
       			{			
					game.incrRight();
       			}
       			else
       			{
					game.incrWrong();
       			}
       			
				// Reset the ToggleButtons
       			for (int i=0; i<btnArrayKeys.length; i++)
       			{
       				// Keys are cleared after each answer so the next scale starts from naturals.
       				btnArrayKeys[i].setChecked(false);
       			}
       			
       			// Picking the next scale also moves the answered one into the previous slot shown
       			// by updateGUI.
       			game.randomScale();
				updateGUI();
				
       		}
       	});
    }
    
    /* Updates the game information across the screen 
     * 
     * Based upon the value stored in the game object */
    private void updateGUI()
    {
   			// Needs setUpGameDisplay to have run first, since that assigns these views.
   			txtRight.setText(Integer.toString(game.getRight()));
			txtWrong.setText(Integer.toString(game.getWrong()));
			txtCurScale.setText(game.getCurScale().getRootNoteString());
			// Shows the scale just answered, not the new one.
			txtScaleInfo.setText(game.getPreScale().toString());
    }
    
    // Function that converts the user input into an array based upon the key's selection state
    private int[] getPlayerKeysAsArray()
    {
    	// Seven slots, one per letter key; a key left off always gives its natural note.
    	int[] aTemp = new int[7];
    	
       			if (btnA.isChecked() == false)
       			{
       				aTemp[BUTTON_A] = NOTE_A;
       			}
       			else
       			{				
       				// A pressed key's accidental comes from the current scale's type, so in a flat
       				// scale a pressed A becomes Ab and in a natural scale it stays A.
       				switch (game.getCurScale().getSharpFlatNatural()) 
       				{
       					case SCALE_FLAT:
							aTemp[BUTTON_A] = NOTE_AB;
							break;
						case SCALE_NATURAL:
							aTemp[BUTTON_A] = NOTE_A;
							break;
						case SCALE_SHARP:
							aTemp[BUTTON_A] = NOTE_AS;
							break;
					}
       			}
       			if (btnB.isChecked() == false)
       			{
       				aTemp[BUTTON_B] = NOTE_B;
       			}
       			else
       			{				
       				switch (game.getCurScale().getSharpFlatNatural()) 
       				{
       					case SCALE_FLAT:
							aTemp[BUTTON_B] = NOTE_BB;
							break;
						case SCALE_NATURAL:
							aTemp[BUTTON_B] = NOTE_B;
							break;
						case SCALE_SHARP:
							aTemp[BUTTON_B] = NOTE_BS;
							break;
					}
       			}
       			if (btnC.isChecked() == false)
       			{
       				aTemp[BUTTON_C] = NOTE_C;
       			}
       			else
       			{				
       				switch (game.getCurScale().getSharpFlatNatural()) 
       				{
       					case SCALE_FLAT:
							aTemp[BUTTON_C] = NOTE_CB;
							break;
						case SCALE_NATURAL:
							aTemp[BUTTON_C] = NOTE_C;
							break;
						case SCALE_SHARP:
							aTemp[BUTTON_C] = NOTE_CS;
							break;
					}
       			}
       			if (btnD.isChecked() == false)
       			{
       				aTemp[BUTTON_D] = NOTE_D;
       			}
       			else
       			{				
       				switch (game.getCurScale().getSharpFlatNatural()) 
       				{
       					case SCALE_FLAT:
							aTemp[BUTTON_D] = NOTE_DB;
							break;
						case SCALE_NATURAL:
							aTemp[BUTTON_D] = NOTE_D;
							break;
						case SCALE_SHARP:
							aTemp[BUTTON_D] = NOTE_DS;
							break;
					}
       			}
       			if (btnE.isChecked() == false)
       			{
       				aTemp[BUTTON_E] = NOTE_E;
       			}
       			else
       			{				
       				switch (game.getCurScale().getSharpFlatNatural()) 
       				{
       					case SCALE_FLAT:
							aTemp[BUTTON_E] = NOTE_EB;
							break;
						case SCALE_NATURAL:
							aTemp[BUTTON_E] = NOTE_E;
							break;
						case SCALE_SHARP:
							aTemp[BUTTON_E] = NOTE_ES;
							break;
					}
       			}
       			if (btnF.isChecked() == false)
       			{
       				aTemp[BUTTON_F] = NOTE_F;
       			}
       			else
       			{				
       				switch (game.getCurScale().getSharpFlatNatural()) 
       				{
       					case SCALE_FLAT:
							aTemp[BUTTON_F] = NOTE_FB;
							break;
						case SCALE_NATURAL:
							aTemp[BUTTON_F] = NOTE_F;
							break;
						case SCALE_SHARP:
							aTemp[BUTTON_F] = NOTE_FS;
							break;
					}
       			}
       			if (btnG.isChecked() == false)
       			{
       				aTemp[BUTTON_G] = NOTE_G;
       			}
       			else
       			{				
       				switch (game.getCurScale().getSharpFlatNatural()) 
       				{
       					case SCALE_FLAT:
							aTemp[BUTTON_G] = NOTE_GB;
							break;
						case SCALE_NATURAL:
							aTemp[BUTTON_G] = NOTE_G;
							break;
						case SCALE_SHARP:
							aTemp[BUTTON_G] = NOTE_GS;
							break;
					}
       			}
       			// Sorted to match the sorted scale notes in the Next handler.
       			Arrays.sort(aTemp);
       			return aTemp;
    }
    
    // Sets up the End of Game dialog box
    private void setUpEndGameAlert()
    {
       alt_bld = new AlertDialog.Builder(this);
       // Not cancelable, so the player has to choose New Game or Exit after the timer ends.
       alt_bld.setCancelable(false)
       .setPositiveButton("New Game", new DialogInterface.OnClickListener() 
       {
           public void onClick(DialogInterface dialog, int which) 
           {
        	   startNewGame();
           }
       })
       .setNegativeButton("Exit", new DialogInterface.OnClickListener() 
       {
           public void onClick(DialogInterface dialog, int which)
           {
        	    // Saves the score before the splash screen reloads and displays the high score.
        	    checkSetHighScore();
            	setUpSplashScreen();
           }
       }); 	
    }
    
    private View.OnClickListener oclExitSplash = new View.OnClickListener()
    {
	   @Override
       public void onClick(View v)
	   {
           // Layout is switched before any game views are looked up.
           setContentView(R.layout.main);
           
           game = new Game();
           // Draws a fresh scale; the constructor's scale only fills the previous slot after this.
           game.randomScale();
           setUpGameDisplay();   	
           setUpGameButtons();
                  	   
        }
    };
}
