/*
 * Keeps a running tally of right and wrong answers plus the current and previous scale; each new
 * random scale moves the old current one into the previous slot.
 */
package valvodor.com;

import android.app.Activity;

import java.util.Random;

public class Game extends Activity implements Constants
{
	private int nRight;
	private int nWrong;
	private Scale scPreviousScale;
	private Scale scCurrentScale;
	
	public Game()
	{
		nRight = 0;
		nWrong = 0;
		scCurrentScale = randomScale();
		// On this first call randomScale leaves the previous scale null, so it is set to the
		// current one.
		scPreviousScale = scCurrentScale;
	}
	
	public int getRight() 
	{
		return nRight;
	}
	
	public void incrRight() 
	{
		nRight++;
	}
	
	public int getWrong() 
	{
		return nWrong;
	}
	
	public void incrWrong() 
	{
		nWrong++;
	}
	
	public Scale getPreScale() 
	{
		return scPreviousScale;
	}
	
	public Scale getCurScale() 
	{
		return scCurrentScale;
	}
	
	public void resetGame()
	{
		nRight = 0;
		nWrong = 0;
	}
	
	public Scale randomScale() 
	{
		// nextInt(30) yields 0 to 29, spanning every major and minor scale flag.
		int nRandom = new Random().nextInt(30);
		scPreviousScale = scCurrentScale;
		scCurrentScale = new Scale(nRandom);
		return scCurrentScale;
	}
}
