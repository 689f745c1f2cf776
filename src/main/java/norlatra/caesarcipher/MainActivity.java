/*
 * Reads a message, a shift from a spinner and a group size from a text field, applies a Caesar
 * shift over the uppercase alphabet, and writes the result into the output field. The encrypt
 * button, the encrypt menu item and the demo menu item all run DoEncryption. The demo first fills
 * in the message and group-size fields. A group size of zero sends the uppercased text through
 * encryptForZero, which keeps spaces; any other size trims and uppercases it, encrypts it with
 * Encrypt, which drops spaces, and regroups the result with addSpacing. The activity keeps no
 * fields and looks up each view by id on every call.
 */
package norlatra.caesarcipher;

import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

public class MainActivity extends AppCompatActivity {



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);


        Spinner spinner = findViewById(R.id.spinner);

        // Shift choices 1 to 26
        String[] values = new String[26];

        for (int i = 0; i < 26; i++) {
            // Entry i holds the text of i + 1, so position 0 shows "1"; DoEncryption reads the
            // position, not the text, and adds 1 back.
            values[i] = (i + 1) + "";
        }


        ArrayAdapter adapter = new ArrayAdapter(this,android.R.layout.simple_spinner_dropdown_item,values);
        spinner.setAdapter(adapter);
        Button btn = findViewById(R.id.button_encrypt);
        btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                DoEncryption();
            }
        });

    }










    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // Returning true lets the inflated menu be shown.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();


        // Overwrites both input fields with fixed values before encrypting, so the demo always
        // takes the addSpacing path with groups of 4.
        if (id == R.id.action_demo) {

            EditText spacingField = findViewById(R.id.spacing);
            EditText message = findViewById(R.id.message);
            message.setText("Thank you for using Jane Doe's Caesar Cipher");
            spacingField.setText("4");
            DoEncryption();
            return true;
        }

        if (id == R.id.action_encrypt) {
            DoEncryption();
            return true;
        }

        // Ids not handled here fall through to the superclass.
        return super.onOptionsItemSelected(item);
    }


    public static String removeSpace(String phrase){

        // Only leading and trailing whitespace is removed; inner spaces remain for Convert to
        // drop.
        return phrase.trim().toUpperCase();

    }
    public void DoEncryption(){
        Spinner spinner = findViewById(R.id.spinner);
        EditText spacingField = findViewById(R.id.spacing);
        EditText message = findViewById(R.id.message);
        String messageText = message.getText().toString();



        // Shift 26 wraps to 0 in Convert's modulo, so the last spinner entry leaves letters
        // unchanged.
        int shift = spinner.getSelectedItemPosition() + 1;

        // An empty field parses as 0 and selects the space-keeping path.
        int spacing = parseInt(spacingField.getText().toString());

        // The limit counts inner spaces that Encrypt later drops; for example, "AB CD" with
        // spacing 5 passes, and shift 1 then yields "BCDEx ".
        if(spacing > removeSpace(messageText).length()){
            Snackbar.make(findViewById(android.R.id.content), "Spacing is too large", Snackbar.LENGTH_LONG)
                    .setActionTextColor(getResources().getColor(android.R.color.white)).show();
            // Returning here leaves the output field holding its previous text.
            return;
        }


        // Spacing 0 keeps the original spaces; otherwise output is split into fixed-size groups
        String encrypt = spacing == 0 ? encryptForZero(messageText.toUpperCase(), shift) : addSpacing(Encrypt(removeSpace(messageText), shift), spacing);
        EditText text = findViewById(R.id.encrypted);
        text.setText(encrypt);



    }


    /**
     * With shift 3, "AB Z!" becomes "DEC!": the space vanishes, Z wraps as (25+3)%26=2, and "!"
     * passes through.
     */
    public static String Encrypt(String message,int shift){
        String encrypted = "";
        for (int i = 0; i < message.length(); i++) {

            encrypted += Convert(message.charAt(i), shift);



        }

        return encrypted;


    }


    // Shifts an uppercase letter, drops spaces and leaves other characters unchanged
    private static String Convert(char aChar, int shift) {

        String converted = new String();

        // (i+shift)%26 wraps past Z; for example, Y with shift 4 gives (24+4)%26=2, which is C.
        for (int i = 0; i < 26; i++) {
            if (Character.toString("ABCDEFGHIJKLMNOPQRSTUVWXYZ".charAt(i)).equals(Character.toString(aChar))) {

                converted = Character.toString("ABCDEFGHIJKLMNOPQRSTUVWXYZ".charAt((i+shift)%26));
            }
        }

        if(aChar == ' '){
            return "";
        }
        // A lowercase letter matches nothing in the loop but passes this test after uppercasing,
        // so it yields an empty string; DoEncryption uppercases first.
        if (!("ABCDEFGHIJKLMNOPQRSTUVWXYZ").contains(Character.toString(aChar).toUpperCase()))
            converted = Character.toString(aChar);
        return converted;

    }

    // Pads the phrase with "x" to a multiple of the group size and puts a space after each group
    private static String addSpacing(String phrase, int spacing){
        String withSpace = new String();
        String xs = "";

        // Requires spacing > 0, since it is used as a divisor; the zero-spacing path never
        // reaches here. For example, "ABCDE" with group 2 gets one "x", giving "AB CD Ex " with a
        // trailing space.
        if(phrase.length() % spacing != 0){

            for(int i = 0; i < spacing - (phrase.length() % spacing); i++){

                xs += "x";

            }
            phrase += xs;

        }


        // After padding, the length is a multiple of spacing, so each substring(0, spacing) stays
        // in range; an empty phrase returns an empty string.
        while(phrase.length() > 0){

            withSpace += phrase.substring(0, spacing) + " ";
            phrase = phrase.substring(spacing);

        }
        return withSpace;
    }

    // Like Convert, but keeps spaces
    private static String convertForZero(char aChar, int shift) {

        String converted = new String();

        for (int i = 0; i < 26; i++) {
            if (Character.toString("ABCDEFGHIJKLMNOPQRSTUVWXYZ".charAt(i)).equals(Character.toString(aChar))) {

                converted = Character.toString("ABCDEFGHIJKLMNOPQRSTUVWXYZ".charAt((i+shift)%26));
            }else if(aChar == ' '){
                converted = " ";
            }
        }
       
        // Spaces and other non-letters end up as themselves through this check.
        if (!("ABCDEFGHIJKLMNOPQRSTUVWXYZ").contains(Character.toString(aChar).toUpperCase()))
            converted = Character.toString(aChar);
        return converted;

    }
    /**
     * With shift 1, "HI YO" becomes "IJ ZP", with the space kept in place.
     */
    public static String encryptForZero(String message,int shift){
        String encryptedForZero = "";
        for (int i = 0; i < message.length(); i++) {

            encryptedForZero += convertForZero(message.charAt(i), shift);



        }

        return encryptedForZero;


    }









    // Parses decimal digits by place value; characters other than 1-9 add nothing
    public static int parseInt(String str){
        int sum = 0;
		if(str.equals("")){
			return 0;
		}
		// The all-zeros test runs before each strip, so the string is never emptied and charAt(0)
		// always has a character.
		while(str.charAt(0) == '0'){
			if(str.matches("0+")){
				return 0;
			}else{
				str = str.substring(1);
			}
		}
        // Position length-1-i carries place value 10^i; for example, "42" adds 40 at i=1 and 2 at
        // i=0. Unmatched characters still occupy a place, so "4a" gives 40.
        for(int i = str.length() - 1; i > -1; i--){

            if(str.charAt(str.length() - 1 - i) == '1'){
                // The compound assignment narrows the double from Math.pow back to int.
                sum += (1 * Math.pow(10, i));
            }else if(str.charAt(str.length() - 1 - i) == '2'){
                sum += (2 * Math.pow(10, i));
            }else if(str.charAt(str.length() - 1 - i) == '3'){
                sum += (3 * Math.pow(10, i));
            }else if(str.charAt(str.length() - 1 - i) == '4'){
                sum += (4 * Math.pow(10, i));
            }else if(str.charAt(str.length() - 1 - i) == '5'){
                sum += (5 * Math.pow(10, i));
            }else if(str.charAt(str.length() - 1 - i) == '6'){
                sum += (6 * Math.pow(10, i));
            }else if(str.charAt(str.length() - 1 - i) == '7'){
                sum += (7 * Math.pow(10, i));
            }else if(str.charAt(str.length() - 1 - i) == '8'){
                sum += (8 * Math.pow(10, i));
            }else if(str.charAt(str.length() - 1 - i) == '9'){
                sum += (9 * Math.pow(10, i));
            }
        }

        return sum;

    }





    /**
     * Returns true only for a non-empty string in which every character satisfies
     * Character.isDigit.
     */
    public static boolean isNumber(String str){
		if(str.equals("")){
			return false;
		}
        for(int i = 0; i < str.length(); i++){

            if(!Character.isDigit(str.charAt(i))){
                return false;
            }
        }

        return true;
    }



}
