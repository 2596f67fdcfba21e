/*
 * Computes a body mass index from a height and a weight typed in the units picked by two radio
 * groups, then shows the value and a weight category. onCreate inflates the layout and attaches
 * one click listener. Each click reads the labels of the checked buttons and compares them with
 * fixed strings to choose one of four unit pairs. That branch checks its fields, converts feet and
 * inches to metres and pounds to kilograms, and writes the results to the bmi and result views.
 * Nothing is kept between clicks, and notNumber serves as the numeric check.
 */
package com.velbevo.bmicalculator;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Only the button is found here; every other view is looked up again inside each click, so
        // the handler always reads the current selection and text.
        Button button = (Button)findViewById(R.id.button);

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RadioGroup rg1 = (RadioGroup)findViewById(R.id.rg1);
                RadioGroup rg2 = (RadioGroup)findViewById(R.id.rg2);

                // Each checked id is turned back into its button so that its label text can choose
                // the branch.
                int selected = rg1.getCheckedRadioButtonId();
                RadioButton rb1 = (RadioButton)findViewById(selected);

                selected = rg2.getCheckedRadioButtonId();
                RadioButton rb2 = (RadioButton)findViewById(selected);

                String rb1_value = rb1.getText().toString();
                String rb2_value = rb2.getText().toString();

                TextView result = (TextView)findViewById(R.id.result);
                TextView bmi = (TextView)findViewById(R.id.bmi);
                // The four branches test for exact equality with these labels, so a label in the
                // layout that differs by any character matches no branch and the click changes
                // nothing.
                String height_m = "Metres";
                String height_ft = "Feet & Inches";
                String weight_k = "KGs";
                String weight_l = "lbs";
                String bmi_label = "BMI=";

                if(rb1_value.equals(height_m) && rb2_value.equals(weight_k)) {

                    // Metres are read from editText; weight always comes from editText2, whether
                    // the unit is kilograms or pounds.
                    EditText ht_m = (EditText) findViewById(R.id.editText);
                    EditText wt_k = (EditText)findViewById(R.id.editText2) ;

                    String num1 = ht_m.getText().toString();
                    String num2 = wt_k.getText().toString();

                    // Fields are checked in order and only the first empty one, or one that is no
                    // number, gets an error, so a later such field is flagged only on a following
                    // click.
                    if (notNumber(num1)) {
                        ht_m.setError("Enter height in Metres");
                    }
                    else if(notNumber(num2))
                    {
                        wt_k.requestFocus();
                        wt_k.setError("Enter weight in KGs");
                    }
                    else{
                        // For 1.75 m and 70 kg this is 70 / 3.0625, about 22.857.
                        float bodymass = (Float.parseFloat(num2) / (Float.parseFloat(num1) * Float.parseFloat(num1)));
                        // Multiplying by 100, rounding to a long and dividing by 100.0 keeps two
                        // decimals, so 22.857 is shown as "BMI=22.86"; String.valueOf drops
                        // trailing zeros, so 25.00 is shown as 25.0.
                        double bodymass_round = Math.round(bodymass*100.0)/100.0;
                        bmi.setText(bmi_label+ String.valueOf(bodymass_round));

                        // The bands are: below 18.5 Underweight, 18.5 up to but not including 25
                        // Fit, 25 up to but not including 30 Overweight (the final else), and 30
                        // or more Obesity. They test the unrounded value, so 24.996 is shown as
                        // 25.0 but is rated Fit.
                        if (bodymass < 25 && bodymass >= 18.5) {
                            result.setText("Fit");
                        } else if (bodymass >= 30) {
                            result.setText("Obesity");
                        } else if (bodymass < 18.5) {
                            result.setText("Underweight");
                        } else {
                            result.setText("Overweight");
                        }
                    }

                }
                else if(rb1_value.equals(height_ft) && rb2_value.equals(weight_k))
                {
                    // The feet branches read height from the separate ft and in fields instead of
                    // editText.
                    EditText ht_f = (EditText) findViewById(R.id.ft);
                    EditText ht_in = (EditText) findViewById(R.id.in);
                    EditText wt_k = (EditText)findViewById(R.id.editText2);

                    String num1 = ht_f.getText().toString();
                    String num2 = wt_k.getText().toString();
                    String num3 = ht_in.getText().toString();

                    // Feet and inches are checked only for being empty before Integer.parseInt
                    // reads them; weight is checked with notNumber. Feet are tested first, then
                    // inches, then weight, and only the first failing field gets an error.
                    if (TextUtils.isEmpty(num1)) {
                        ht_f.requestFocus();
                        ht_f.setError("Enter Feet");
                    }

                    else if(TextUtils.isEmpty(num3))
                    {
                        ht_in.requestFocus();
                        ht_in.setError("Enter Inches");
                    }

                    else if(notNumber(num2))
                    {
                        wt_k.requestFocus();
                        wt_k.setError("Enter weight in KGs");
                    }
                    else{

                        // Height in metres uses 0.3048 per foot plus 0.0254 per inch, so 5 ft 9 in
                        // gives 1.524 + 0.2286 = 1.7526 m.
                        double height = 0.3048 * Integer.parseInt(num1);
                        height += (0.0254 * Integer.parseInt(num3));
                        // With 70 kg this is 70 / 3.0716, about 22.79.
                        double bodymass = Float.parseFloat(num2)/ (height*height);
                        double bodymass_round =  Math.round(bodymass*100.0)/100.0;

                        bmi.setText(bmi_label+ String.valueOf(bodymass_round));

                        // These are the same bands as the metres branch, and they also test the
                        // unrounded value.
                        if (bodymass<25 && bodymass>=18.5)
                        {
                            result.setText("Fit");
                        }
                        else if (bodymass>=30)
                        {
                            result.setText("Obesity");
                        }
                        else if(bodymass<18.5)
                        {
                            result.setText("Underweight");
                        }
                        else{
                            result.setText("Overweight");
                        }
                    }

                }

                else if(rb1_value.equals(height_ft) && rb2_value.equals(weight_l))
                {
                    // Height is read as in the feet and kilograms branch; only the weight unit
                    // differs.
                    EditText ht_f = (EditText) findViewById(R.id.ft);
                    EditText ht_in = (EditText) findViewById(R.id.in);
                    EditText wt_l = (EditText)findViewById(R.id.editText2);

                    String num1 = ht_f.getText().toString();
                    String num2 = wt_l.getText().toString();
                    String num3 = ht_in.getText().toString();

                    if (TextUtils.isEmpty(num1)) {
                        ht_f.requestFocus();
                        ht_f.setError("Enter Feet");
                    }

                    else if(TextUtils.isEmpty(num3))
                    {
                        ht_in.requestFocus();
                        ht_in.setError("Enter Inches");
                    }

                    else if(notNumber(num2))
                    {
                        wt_l.requestFocus();
                        wt_l.setError("Enter weight in pounds(lbs)");
                    }
                    else{
                        double height = 0.3048 * Integer.parseInt(num1);
                        height += (0.0254 * Integer.parseInt(num3));
                        // Pounds become kilograms by dividing by 2.2046, so 154 lbs is about 69.85
                        // kg.
                        double weight_kg = Float.parseFloat(num2)/2.2046;
                        // With the 1.7526 m height from 5 ft 9 in, 69.85 / 3.0716 gives about
                        // 22.74.
                        double bodymass = weight_kg/ (height*height);
                        double bodymass_round =  Math.round(bodymass*100.0)/100.0;

                        bmi.setText(bmi_label+ String.valueOf(bodymass_round));

                        if (bodymass<25 && bodymass>=18.5)
                        {
                            result.setText("Fit");
                        }
                        else if (bodymass>=30)
                        {
                            result.setText("Obesity");
                        }
                        else if(bodymass<18.5)
                        {
                            result.setText("Underweight");
                        }
                        else{
                            result.setText("Overweight");
                        }
                    }

                }

                else if(rb1_value.equals(height_m) && rb2_value.equals(weight_l))
                {
                    // Height is read in metres as in the first branch, and weight in pounds as in
                    // the branch above.
                    EditText ht_m = (EditText) findViewById(R.id.editText);
                    EditText wt_l = (EditText)findViewById(R.id.editText2);

                    String num1 = ht_m.getText().toString();
                    String num2 = wt_l.getText().toString();

                    if (notNumber(num1)) {
                        ht_m.setError("Enter height in Metres");
                    }
                    else if(notNumber(num2))
                    {
                        wt_l.requestFocus();
                        wt_l.setError("Enter weight in pounds(lbs)");
                    }
                    else{
                        // The weight is converted to kilograms before dividing by the height in
                        // metres squared, so 154 lbs at 1.75 m gives 69.85 / 3.0625, about 22.81.
                        double weight_kg = Float.parseFloat(num2)/2.2046;
                        double bodymass = weight_kg/ ((Float.parseFloat(num1) * Float.parseFloat(num1)));
                        double bodymass_round = Math.round(bodymass*100.0)/100.0;
                        bmi.setText(bmi_label+ String.valueOf(bodymass_round));

                        if (bodymass<25 && bodymass>=18.5)
                        {
                            result.setText("Fit");
                        }
                        else if (bodymass>=30)
                        {
                            result.setText("Obesity");
                        }
                        else if(bodymass<18.5)
                        {
                            result.setText("Underweight");
                        }
                        else{
                            result.setText("Overweight");
                        }
                    }

                }
            }
        });

    }

    // True for text that Float.parseFloat rejects: empty, or no number, such as a lone "." or "-".
    private static boolean notNumber(String text) {
        // Float.parseFloat also accepts forms such as "NaN", "Infinity", a trailing "f" or "d" and
        // surrounding spaces, so text like this counts as a number and goes on to the calculation.
        try {
            Float.parseFloat(text);
            return false;
        } catch (NumberFormatException e) {
            return true;
        }
    }
}
