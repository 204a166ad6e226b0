/*
 * Checks Scale for keys 0 to 29: each spells seven notes using every letter A to G once, with
 * accidentals only of the key's own sharp or flat kind, and with semitone steps of a major scale
 * below 15 and of a minor scale from 15. A second test fixes the exact strings for SCALE_BB and an
 * empty root name for key 30.
 */
package valvodor.com;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

public class ScaleTest implements Constants
{
	/**
	 * Six steps join seven notes; the step back up to the octave is not checked.
	 */
	private static final int[] MAJOR_STEPS = { 2, 2, 1, 2, 2, 2 };
	private static final int[] MINOR_STEPS = { 2, 1, 2, 2, 1, 2 };

	@Test
	public void everyKeyHoldsEachLetterOnceWithOnlyItsOwnAccidentals()
	{
		for (int key = 0; key < 30; key++)
		{
			Scale scale = new Scale(key);
			String[] notes = scale.getNotesString().trim().split("\\s+");
			String letters = "";
			int[] pitches = new int[7];
			String allowed = scale.getSharpFlatNatural() == SCALE_SHARP ? "#" : scale.getSharpFlatNatural() == SCALE_FLAT ? "b" : "";
			for (int i = 0; i < 7; i++)
			{
				letters += notes[i].charAt(0);
				String accidental = notes[i].substring(1);
				// A bare letter expects ""; otherwise the accidental must be the allowed one, so
				// "F#" in a natural key compares "" with "#" and fails.
				assertEquals(scale.toString(), accidental.isEmpty() ? "" : allowed, accidental);
				// The letter's position in this string is its semitone above C: C 0, E 4, F 5, B
				// 11, so Cb is -1 and B# is 12.
				pitches[i] = "C D EF G A B".indexOf(notes[i].charAt(0)) + (accidental.equals("#") ? 1 : accidental.equals("b") ? -1 : 0);
			}
			char[] sorted = letters.toCharArray();
			Arrays.sort(sorted);
			assertEquals(scale.toString(), "ABCDEFG", new String(sorted));
			// The steps between the notes, in semitones, are those of a major or a minor scale.
			for (int i = 0; i < 6; i++)
			{
				// floorMod wraps across C: B at 11 to C# at 1 gives -10, which becomes 2.
				assertEquals(scale.toString(), (key < 15 ? MAJOR_STEPS : MINOR_STEPS)[i], Math.floorMod(pitches[i + 1] - pitches[i], 12));
			}
		}
	}

	@Test
	public void namesNotesAndRootOfAKeyAndNothingOutsideTheRange()
	{
		Scale scale = new Scale(SCALE_BB);
		assertEquals(" Bb  C  D  Eb  F  G  A ", scale.getNotesString());
		assertEquals("Scale: Bb Major contains:  Bb  C  D  Eb  F  G  A ", scale.toString());
		assertEquals("", new Scale(30).getRootNoteString());
	}
}
