/*
 * Builds one major or minor key from a numeric key code and stores its seven notes as small
 * integer codes that name spelled pitches, such as Bb or A#, rather than semitone steps. The
 * constructor does all the work: it looks the key up in a fixed chain of thirty branches, fills
 * the note array and picks whether the key is written with sharps, flats or neither. Once built,
 * the object is only read: the string methods turn the stored codes back into names, and the
 * getters return the raw key, the note codes and the accidental choice. Key codes and note codes
 * are separate numberings, so key 7 is Db Major while note 7 is C.
 */
package valvodor.com;

/**
 * Takes its SCALE_SHARP, SCALE_FLAT and SCALE_NATURAL values from the Constants interface. Nothing
 * changes the fields after the constructor except a caller writing into the array returned by
 * getNoteArray.
 */
public class Scale implements Constants {
    /**
     * Seven note codes from 0 to 20, each one spelled name as listed in getNotesString. Index 0
     * holds the root, and the rest follow in scale order, wrapping from 20 back to 0, so Bb Major
     * ends with 1, which is A.
     */
    private int notes[] = new int[7];
    /**
     * The key code exactly as passed in. Per getRootNoteString, 0 to 14 are major keys and 15 to
     * 29 are minor keys.
     */
    private int root;
    /**
     * Starts as SCALE_NATURAL and is overwritten in every branch except C Major (5) and A Minor
     * (16).
     */
    private int sharp_flat;


    /**
     * Only one branch of the chain runs, and each branch writes all seven entries of notes. A key
     * outside 0 to 29 matches no branch. The array then keeps its default zeros, which print as
     * seven Ab names, sharp_flat stays natural, and getRootNoteString returns an empty string.
     */
    public Scale(int scaleKey) {
        root = scaleKey;
        // 0 = sharps, 1 = flats, 2 = neither
        sharp_flat = SCALE_NATURAL;

        //Ab
        if (scaleKey == 0) {
            // Example, key 0: the codes 0, 3, 7, 9, 12, 16 and 19 read Ab Bb C Db Eb F G in
            // getNotesString.
            notes[0] = 0;
            notes[1] = 3;
            notes[2] = 7;
            notes[3] = 9;
            notes[4] = 12;
            notes[5] = 16;
            notes[6] = 19;
            sharp_flat = SCALE_FLAT;
        }
        //A
        else if (scaleKey == 1) {
            notes[0] = 1;
            notes[1] = 4;
            notes[2] = 8;
            notes[3] = 10;
            notes[4] = 13;
            notes[5] = 17;
            notes[6] = 20;
            sharp_flat = SCALE_SHARP;
        }
        //Bb
        else if (scaleKey == 2) {
            notes[0] = 3;
            notes[1] = 7;
            notes[2] = 10;
            notes[3] = 12;
            notes[4] = 16;
            notes[5] = 19;
            // The code wraps past 20 here: 19 is G and the seventh note 1 is A, so the scale reads
            // Bb C D Eb F G A.
            notes[6] = 1;
            sharp_flat = SCALE_FLAT;
        } //B
        else if (scaleKey == 3) {
            notes[0] = 4;
            notes[1] = 8;
            notes[2] = 11;
            notes[3] = 13;
            notes[4] = 17;
            notes[5] = 20;
            notes[6] = 2;
            sharp_flat = SCALE_SHARP;
        }
        //Cb
        else if (scaleKey == 4) {
            // The fifth note 18 is Gb, and the sixth, 0 (Ab), comes after the wrap.
            notes[0] = 6;
            notes[1] = 9;
            notes[2] = 12;
            notes[3] = 15;
            notes[4] = 18;
            notes[5] = 0;
            notes[6] = 3;
            sharp_flat = SCALE_FLAT;
        }
        //C
        else if (scaleKey == 5) {
            // This branch leaves sharp_flat at SCALE_NATURAL. The codes 7, 10, 13, 16, 19, 1 and 4
            // spell C D E F G A B.
            notes[0] = 7;
            notes[1] = 10;
            notes[2] = 13;
            notes[3] = 16;
            notes[4] = 19;
            notes[5] = 1;
            notes[6] = 4;
        }
        //C#
        else if (scaleKey == 6) {
            notes[0] = 8;
            notes[1] = 11;
            notes[2] = 14;
            notes[3] = 17;
            notes[4] = 20;
            notes[5] = 2;
            notes[6] = 5;
            sharp_flat = SCALE_SHARP;
        }
        //Db
        else if (scaleKey == 7){
            notes[0] = 9;
            notes[1] = 12;
            notes[2] = 16;
            notes[3] = 18;
            notes[4] = 0;
            notes[5] = 3;
            notes[6] = 7;
            sharp_flat = SCALE_FLAT;
        }
        //D
        else if(scaleKey == 8) {
            notes[0] = 10;
            notes[1] = 13;
            notes[2] = 17;
            notes[3] = 19;
            notes[4] = 1;
            notes[5] = 4;
            notes[6] = 8;
            sharp_flat = SCALE_SHARP;
        }
        //Eb
        else if (scaleKey == 9) {
            notes[0] = 12;
            notes[1] = 16;
            notes[2] = 19;
            notes[3] = 0;
            notes[4] = 3;
            notes[5] = 7;
            notes[6] = 10;
            sharp_flat = SCALE_FLAT;
        }
        //E
        else if (scaleKey == 10) {
            notes[0] = 13;
            notes[1] = 17;
            notes[2] = 20;
            notes[3] = 1;
            notes[4] = 4;
            notes[5] = 8;
            notes[6] = 11;
            sharp_flat = SCALE_SHARP;
        }
        //F
        else if(scaleKey == 11) {
            notes[0] = 16;
            notes[1] = 19;
            notes[2] = 1;
            notes[3] = 3;
            notes[4] = 7;
            notes[5] = 10;
            notes[6] = 13;
            sharp_flat = SCALE_FLAT;
        }
        //F#
        else if(scaleKey == 12){
            notes[0] = 17;
            notes[1] = 20;
            notes[2] = 2;
            notes[3] = 4;
            notes[4] = 8;
            notes[5] = 11;
            notes[6] = 14;
            sharp_flat = SCALE_SHARP;
        }
        //Gb
        else if (scaleKey == 13){
            notes[0] = 18;
            notes[1] = 0;
            notes[2] = 3;
            notes[3] = 6;
            notes[4] = 9;
            notes[5] = 12;
            notes[6] = 16;
            sharp_flat = SCALE_FLAT;
        }
        //G
        else if (scaleKey == 14) {
            notes[0] = 19;
            notes[1] = 1;
            notes[2] = 4;
            notes[3] = 7;
            notes[4] = 10;
            notes[5] = 13;
            notes[6] = 17;
            sharp_flat = SCALE_SHARP;
        }
        //Ab
        else if(scaleKey == 15) {
            // Minor keys start at code 15 and follow the same shape: root first, then the
            // remaining six notes in scale order with wrap-around.
            notes[0] = 0;
            notes[1] = 3;
            notes[2] = 6;
            notes[3] = 9;
            notes[4] = 12;
            notes[5] = 15;
            notes[6] = 18;
            sharp_flat = SCALE_FLAT;
        }
        //A
        else if(scaleKey == 16){
            // Like C Major, this branch does not set sharp_flat, so A Minor stays natural. The
            // codes 1, 4, 7, 10, 13, 16 and 19 spell A B C D E F G.
            notes[0] = 1;
            notes[1] = 4;
            notes[2] = 7;
            notes[3] = 10;
            notes[4] = 13;
            notes[5] = 16;
            notes[6] = 19;
        }
        //A#
        else if(scaleKey == 17){
            notes[0] = 2;
            notes[1] = 5;
            notes[2] = 8;
            notes[3] = 11;
            notes[4] = 14;
            notes[5] = 17;
            notes[6] = 20;
            sharp_flat = SCALE_SHARP;
        }
        //Bb
        else if(scaleKey == 18){
            notes[0] = 3;
            notes[1] = 7;
            notes[2] = 9;
            notes[3] = 12;
            notes[4] = 16;
            notes[5] = 18;
            notes[6] = 0;
            sharp_flat = SCALE_FLAT;
        }
        //B
        else if(scaleKey == 19){
            notes[0] = 4;
            notes[1] = 8;
            notes[2] = 10;
            notes[3] = 13;
            notes[4] = 17;
            notes[5] = 19;
            notes[6] = 1;
            sharp_flat = SCALE_SHARP;
        }
        //C
        else if(scaleKey == 20){
            notes[0] = 7;
            notes[1] = 10;
            notes[2] = 12;
            notes[3] = 16;
            notes[4] = 19;
            notes[5] = 0;
            notes[6] = 3;
            sharp_flat = SCALE_FLAT;
        }
        //C#
        else if(scaleKey == 21){
            notes[0] = 8;
            notes[1] = 11;
            notes[2] = 13;
            notes[3] = 17;
            notes[4] = 20;
            notes[5] = 1;
            notes[6] = 4;
            sharp_flat = SCALE_SHARP;
        }
        //D
        else if(scaleKey == 22){
            notes[0] = 10;
            notes[1] = 13;
            notes[2] = 16;
            notes[3] = 19;
            notes[4] = 1;
            notes[5] = 3;
            notes[6] = 7;
            sharp_flat = SCALE_FLAT;
        }
        //D#
        else if(scaleKey == 23){
            notes[0] = 11;
            notes[1] = 14;
            notes[2] = 17;
            notes[3] = 20;
            notes[4] = 2;
            notes[5] = 4;
            notes[6] = 8;
            sharp_flat = SCALE_SHARP;
        }
        //Eb
        else if(scaleKey == 24){
            notes[0] = 12;
            notes[1] = 16;
            notes[2] = 18;
            notes[3] = 0;
            notes[4] = 3;
            notes[5] = 6;
            notes[6] = 9;
            sharp_flat = SCALE_FLAT;
        }
        //E
        else if(scaleKey == 25){
            notes[0] = 13;
            notes[1] = 17;
            notes[2] = 19;
            notes[3] = 1;
            notes[4] = 4;
            notes[5] = 7;
            notes[6] = 10;
            sharp_flat = SCALE_SHARP;
        }
        //F
        else if(scaleKey == 26){
            notes[0] = 16;
            notes[1] = 19;
            notes[2] = 0;
            notes[3] = 3;
            notes[4] = 7;
            notes[5] = 9;
            notes[6] = 12;
            sharp_flat = SCALE_FLAT;
        }
        //F#
        else if(scaleKey == 27){
            notes[0] = 17;
            notes[1] = 20;
            notes[2] = 1;
            notes[3] = 4;
            notes[4] = 8;
            notes[5] = 10;
            notes[6] = 13;
            sharp_flat = SCALE_SHARP;
        }
        //G
        else if(scaleKey == 28){
            notes[0] = 19;
            notes[1] = 1;
            notes[2] = 3;
            notes[3] = 7;
            notes[4] = 10;
            notes[5] = 12;
            notes[6] = 16;
            sharp_flat = SCALE_FLAT;
        }
        //G#
        else if(scaleKey == 29){
            notes[0] = 20;
            notes[1] = 2;
            notes[2] = 4;
            notes[3] = 8;
            notes[4] = 11;
            notes[5] = 13;
            notes[6] = 17;
            sharp_flat = SCALE_SHARP;
        }
    }

    /**
     * Joins the key name and the spaced note list. For key 5 this gives "Scale: C Major contains:
     * C  D  E  F  G  A  B ", with two spaces between names and a trailing space.
     */
    public String toString(){
        return "Scale: " + getRootNoteString() + " contains: " + getNotesString();
    }

    /**
     * Walks all seven codes in stored order, so the root comes first and wrapped notes keep their
     * scale position rather than being sorted. Each name is padded with one space on each side.
     */
    public String getNotesString(){
        String strNotes = "";

        for(int i = 0; i < 7; i++){
            // A code outside 0 to 20 matches no case and adds nothing. That can only happen if a
            // caller has written into the array from getNoteArray.
            switch (notes[i]){
                case 0:
                    strNotes += " Ab ";
                    break;
                case 1:
                    strNotes += " A ";
                    break;
                case 2:
                    strNotes += " A# ";
                    break;
                case 3:
                    strNotes += " Bb ";
                    break;
                case 4:
                    strNotes += " B ";
                    break;
                case 5:
                    strNotes += " B# ";
                    break;
                case 6:
                    strNotes += " Cb ";
                    break;
                case 7:
                    strNotes += " C ";
                    break;
                case 8:
                    strNotes += " C# ";
                    break;
                case 9:
                    strNotes += " Db ";
                    break;
                case 10:
                    strNotes += " D ";
                    break;
                case 11:
                    strNotes += " D# ";
                    break;
                case 12:
                    strNotes += " Eb ";
                    break;
                case 13:
                    strNotes += " E ";
                    break;
                case 14:
                    strNotes += " E# ";
                    break;
                case 15:
                    strNotes += " Fb ";
                    break;
                case 16:
                    strNotes += " F ";
                    break;
                case 17:
                    strNotes += " F# ";
                    break;
                case 18:
                    strNotes += " Gb ";
                    break;
                case 19:
                    strNotes += " G ";
                    break;
                case 20:
                    strNotes += " G# ";
                    break;
            }
        }

        return strNotes;
    }

    /**
     * Maps the stored key code, not a note code, to a display name. Any key outside 0 to 29 falls
     * through every case and returns the empty string the method started with.
     */
    public String getRootNoteString(){
        String strRoot = "";
        switch (root){
            case 0:
                strRoot = "Ab Major";
                break;
            case 1:
                strRoot = "A Major";
                break;
            case 2:
                strRoot = "Bb Major";
                break;
            case 3:
                strRoot = "B Major";
                break;
            case 4:
                strRoot = "Cb Major";
                break;
            case 5:
                strRoot = "C Major";
                break;
            case 6:
                strRoot = "C# Major";
                break;
            case 7:
                strRoot = "Db Major";
                break;
            case 8:
                strRoot = "D Major";
                break;
            case 9:
                strRoot = "Eb Major";
                break;
            case 10:
                strRoot = "E Major";
                break;
            case 11:
                strRoot = "F Major";
                break;
            case 12:
                strRoot = "F# Major";
                break;
            case 13:
                strRoot = "Gb Major";
                break;
            case 14:
                strRoot = "G Major";
                break;
            case 15:
                strRoot = "Ab Minor";
                break;
            case 16:
                strRoot = "A Minor";
                break;
            case 17:
                strRoot = "A# Minor";
                break;
            case 18:
                strRoot = "Bb Minor";
                break;
            case 19:
                strRoot = "B Minor";
                break;
            case 20:
                strRoot = "C Minor";
                break;
            case 21:
                strRoot = "C# Minor";
                break;
            case 22:
                strRoot = "D Minor";
                break;
            case 23:
                strRoot = "D# Minor";
                break;
            case 24:
                strRoot = "Eb Minor";
                break;
            case 25:
                strRoot = "E Minor";
                break;
            case 26:
                strRoot = "F Minor";
                break;
            case 27:
                strRoot = "F# Minor";
                break;
            case 28:
                strRoot = "G Minor";
                break;
            case 29:
                strRoot = "G# minor";
                break;
        }
        return strRoot;
    }

    /**
     * Returns SCALE_SHARP, SCALE_FLAT or SCALE_NATURAL, as set by the constructor.
     */
    public int getSharpFlatNatural(){
        return this.sharp_flat;
    }

    /**
     * Returns the object's own array rather than a copy. Writes made by the caller change this
     * Scale and what getNotesString and toString print.
     */
    public int[] getNoteArray(){
        return this.notes;
    }

    /**
     * Returns the key code given to the constructor, even when it was outside 0 to 29.
     */
    public int getRoot(){
        return this.root;
    }
    
}
