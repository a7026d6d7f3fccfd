/*
 * Builds as.EditText fields from FormEditText-style attributes and checks what testValidity
 * returns, and which error text it sets, for empty, ill-formed and valid input. field turns pairs
 * of attribute id and value into an AttributeSet, and assertInvalid sets the text, expects failure
 * and compares the error.
 */
package com.ixrenex.shopping;

import android.util.AttributeSet;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.AttributeSetBuilder;

import as.EditText;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * as.EditText's testValidity by its FormEditText attributes, as the account forms use it.
 */
public class FormEditTextTest extends AppTest {

    @Test
    public void checksByTestType() {
        EditText email = field(R.attr.testType, "email");
        // An empty e-mail field fails the empty check before the format is tried.
        assertInvalid(email, "", "This field must not be empty");
        assertInvalid(email, "member@example", "E-mail address is not valid");
        email.setText("member@example.com");
        assertTrue(email.testValidity());

        // no test type: anything but empty; emptyAllowed lets an empty field pass
        EditText plain = field();
        plain.setText("12 Moo 3, Soi 5/1");
        assertTrue(plain.testValidity());
        assertTrue(field(R.attr.emptyAllowed, "true").testValidity());

        assertInvalid(field(R.attr.testType, "numeric"), "10a", "Only numeric digits are allowed");
        // The range check includes its bounds: 99 passes and 100 fails with a message naming both
        // 1 and 99.
        EditText range = field(R.attr.testType, "numericRange", R.attr.minNumber, "1", R.attr.maxNumber, "99");
        assertInvalid(range, "100", "Only numbers from 1 to 99 are allowed");
        range.setText("99");
        assertTrue(range.testValidity());

        // the form's own messages replace the defaults
        EditText own = field(R.attr.testType, "phone", R.attr.testErrorString, "Bad phone",
                R.attr.emptyErrorString, "Phone needed");
        // The two messages come from separate attributes: emptyErrorString answers an empty field,
        // and testErrorString answers a failed phone check.
        assertInvalid(own, "", "Phone needed");
        assertInvalid(own, "call me", "Bad phone");
    }

    private static EditText field(Object... attrs) {
        AttributeSetBuilder builder = Robolectric.buildAttributeSet();
        // attrs alternates an attribute id (Integer) and its value (String), so it needs an even
        // length; field() with no arguments gives a field with default attributes.
        for (int i = 0; i < attrs.length; i += 2) {
            builder.addAttribute((Integer) attrs[i], (String) attrs[i + 1]);
        }
        AttributeSet set = builder.build();
        return new EditText(RuntimeEnvironment.getApplication(), set);
    }

    private static void assertInvalid(EditText field, String text, String error) {
        field.setText(text);
        assertFalse(field.testValidity());
        assertEquals(error, String.valueOf(field.getError()));
    }
}
