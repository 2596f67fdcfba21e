/*
 * Robolectric tests that drive the BMI screen through its views: they choose units with the radio
 * buttons, type into the fields, click the button and then read the BMI and category text views.
 * Each test gets a fresh activity from the field initializer, so state never carries over between
 * tests. The cases cover every unit pairing, the category bounds, and the order in which empty or
 * unparsable fields are flagged.
 */
package com.velbevo.bmicalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Drives MainActivity's screen as a user does: pick units, type, click the button, read the views.
 * Expected values come from the formulas in MainActivity's comments.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * JUnit builds a new test instance for each test method, so each test starts from a newly
     * created and resumed activity with the default units.
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    private void type(int id, String text) {
        ((EditText)activity.findViewById(id)).setText(text);
    }

    private String text(int id) {
        return ((TextView)activity.findViewById(id)).getText().toString();
    }

    private CharSequence error(int id) {
        return ((EditText)activity.findViewById(id)).getError();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
    }

    /**
     * Clicks the button itself, so callers only set units and inputs. It also checks the result
     * views after a rejected click, which must still hold the last good values.
     */
    private void assertShown(String bmi, String result) {
        click(R.id.button);
        assertEquals(bmi, text(R.id.bmi));
        assertEquals(result, text(R.id.result));
    }

    @Test
    public void startsWithActionBarAndMetresAndKGsChecked() {
        assertNotNull(activity.getSupportActionBar());
        assertEquals(R.id.metres, ((RadioGroup)activity.findViewById(R.id.rg1)).getCheckedRadioButtonId());
        assertEquals(R.id.kgs, ((RadioGroup)activity.findViewById(R.id.rg2)).getCheckedRadioButtonId());
        assertNotNull(activity.findViewById(R.id.editText));
        assertNotNull(activity.findViewById(R.id.ft));
        assertNotNull(activity.findViewById(R.id.in));
        assertNotNull(activity.findViewById(R.id.editText2));
    }

    @Test
    public void metresAndKGs() {
        // 70 / (1.75 × 1.75) = 70 / 3.0625 ≈ 22.857, which is shown rounded as 22.86.
        click(R.id.metres);
        click(R.id.kgs);
        type(R.id.editText, "1.75");
        type(R.id.editText2, "70");
        assertShown("BMI=22.86", "Fit");
    }

    @Test
    public void feetAndInchesAndKGs() {
        // 5 ft 10 in is 70 inches. The test expects the height fields ft and in to be read instead
        // of editText.
        click(R.id.feet);
        click(R.id.kgs);
        type(R.id.ft, "5");
        type(R.id.in, "10");
        type(R.id.editText2, "90");
        assertShown("BMI=28.47", "Overweight");
    }

    @Test
    public void feetAndInchesAndLbs() {
        click(R.id.feet);
        click(R.id.lbs);
        type(R.id.ft, "5");
        type(R.id.in, "6");
        type(R.id.editText2, "200");
        assertShown("BMI=32.28", "Obesity");
    }

    @Test
    public void metresAndLbs() {
        click(R.id.metres);
        click(R.id.lbs);
        type(R.id.editText, "1.8");
        type(R.id.editText2, "110");
        assertShown("BMI=15.4", "Underweight");
    }

    /**
     * Fields are checked in a fixed order: feet, inches, weight in feet mode; height, weight in
     * metres mode. Only the first failing field gets an error, and the earlier result stays on
     * screen.
     */
    @Test
    public void onlyTheFirstEmptyFieldIsFlaggedAndTheResultStays() {
        click(R.id.feet);
        type(R.id.ft, "5");
        type(R.id.in, "10");
        type(R.id.editText2, "70");
        assertShown("BMI=22.14", "Fit");

        type(R.id.ft, "");
        type(R.id.in, "");
        type(R.id.editText2, "");
        assertShown("BMI=22.14", "Fit");
        assertEquals("Enter Feet", error(R.id.ft).toString());
        assertNull(error(R.id.in));
        assertNull(error(R.id.editText2));

        type(R.id.ft, "5");
        assertShown("BMI=22.14", "Fit");
        assertEquals("Enter Inches", error(R.id.in).toString());
        assertNull(error(R.id.editText2));

        type(R.id.in, "10");
        // The weight error text follows the selected weight unit, so switching to lbs changes the
        // message.
        click(R.id.lbs);
        assertShown("BMI=22.14", "Fit");
        assertEquals("Enter weight in pounds(lbs)", error(R.id.editText2).toString());

        click(R.id.metres);
        click(R.id.kgs);
        assertShown("BMI=22.14", "Fit");
        assertEquals("Enter height in Metres", error(R.id.editText).toString());
        type(R.id.editText, "1.75");
        assertShown("BMI=22.14", "Fit");
        assertEquals("Enter weight in KGs", error(R.id.editText2).toString());

        // A lone "." or "-" is rejected just like an empty field.
        type(R.id.editText, ".");
        type(R.id.editText2, "70");
        assertShown("BMI=22.14", "Fit");
        assertEquals("Enter height in Metres", error(R.id.editText).toString());
        type(R.id.editText, "1.75");
        type(R.id.editText2, "-");
        click(R.id.lbs);
        assertShown("BMI=22.14", "Fit");
        assertEquals("Enter weight in pounds(lbs)", error(R.id.editText2).toString());
    }

    @Test
    public void categoriesAndTheirBounds() {
        // With a height of 1 m, the BMI equals the weight, so each category's lower bound (18.5,
        // 25, 30) can be tested directly. Each bound is inclusive. The default metres/KGs
        // selection means no clicks are needed here.
        type(R.id.editText, "1");
        type(R.id.editText2, "18.4");
        assertShown("BMI=18.4", "Underweight");
        type(R.id.editText2, "18.5");
        assertShown("BMI=18.5", "Fit");
        type(R.id.editText2, "25");
        assertShown("BMI=25.0", "Overweight");
        type(R.id.editText2, "30");
        assertShown("BMI=30.0", "Obesity");
    }
}
