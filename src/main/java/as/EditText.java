/*
 * Extends the platform EditText with an on-demand validity check configured from XML attributes,
 * and gives it the shared font through TextView.applyFont. The constructors that receive an
 * AttributeSet read the FormEditText attributes into fields once. The bare-context constructor
 * keeps the field defaults, so such a field performs no type check. testValidity reads the current
 * text and handles the empty case first. It then picks a matcher and a fallback message by
 * testType and reports a failure through setError, while the range, date and card helpers only
 * answer true or false.
 */
package as;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Patterns;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.regex.Pattern;

import as.textform.R;

/**
 * EditText in the app's fonts that checks its value by the FormEditText attributes
 * (testType, emptyAllowed, error strings) when testValidity() is called.
 */
public class EditText extends android.widget.EditText
{
    /**
     * Allows letters, combining marks and spaces only, so accented and non-Latin letters pass but
     * digits and punctuation fail; matches() requires the whole text to fit.
     */
    private static final Pattern ALPHA = Pattern.compile("[\\p{L}\\p{M} ]+");
    private static final Pattern ALPHA_NUMERIC = Pattern.compile("[\\p{L}\\p{M}\\p{N} ]+");
    /**
     * Allows ASCII digits only, with no sign, decimal point or length limit; numericRange uses its
     * own parse instead.
     */
    private static final Pattern NUMERIC = Pattern.compile("[0-9]+");
    /**
     * Matches one word of letters, marks, apostrophes, periods or hyphens, so any space makes it
     * fail.
     */
    private static final Pattern PERSON_NAME = Pattern.compile("[\\p{L}\\p{M}'.\\-]+");
    /**
     * Needs two or more such words separated by one or more spaces, so a single word fails; it is
     * applied to trimmed text, so outer spaces do not matter.
     */
    private static final Pattern PERSON_FULL_NAME = Pattern.compile("[\\p{L}\\p{M}'.\\-]+( +[\\p{L}\\p{M}'.\\-]+)+");

    /**
     * Compared in testValidity against the low byte of each check id, so a testType attribute
     * value selects a check only when it equals that low byte.
     */
    private int testType = R.id.nocheck & 0xff;
    private String testErrorString;
    private String emptyErrorString;
    private String customRegexp;
    private String customFormat;
    private boolean emptyAllowed;
    /**
     * minNumber and maxNumber default to the full int range, so numericRange without bounds only
     * checks that the text is an integer.
     */
    private int minNumber = Integer.MIN_VALUE;
    private int maxNumber = Integer.MAX_VALUE;

    public EditText(Context context)
    {
        super(context);
        TextView.applyFont(this, null, 0);
    }

    public EditText(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        readAttributes(context, attrs);
        TextView.applyFont(this, attrs, 0);
    }

    public EditText(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
        TextView.applyFont(this, attrs, defStyleAttr);
    }

    /**
     * Called only from the constructors that have attributes; a missing attribute keeps the same
     * default the field starts with, and the TypedArray is recycled after the last read.
     */
    private void readAttributes(Context context, AttributeSet attrs)
    {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FormEditText);
        testType = a.getInt(R.styleable.FormEditText_testType, R.id.nocheck & 0xff);
        testErrorString = a.getString(R.styleable.FormEditText_testErrorString);
        emptyErrorString = a.getString(R.styleable.FormEditText_emptyErrorString);
        customRegexp = a.getString(R.styleable.FormEditText_customRegexp);
        customFormat = a.getString(R.styleable.FormEditText_customFormat);
        emptyAllowed = a.getBoolean(R.styleable.FormEditText_emptyAllowed, false);
        minNumber = a.getInt(R.styleable.FormEditText_minNumber, Integer.MIN_VALUE);
        maxNumber = a.getInt(R.styleable.FormEditText_maxNumber, Integer.MAX_VALUE);
        a.recycle();
    }

    /**
     * Checks the field; on a fault shows the error on it and answers false.
     */
    public boolean testValidity()
    {
        String text = getText().toString();

        // Empty is tested before the type check, so emptyAllowed lets a blank field pass whatever
        // testType says; text of only spaces is not empty and goes on to the type check.
        if (TextUtils.isEmpty(text))
        {
            if (emptyAllowed)
                return true;
            setError(emptyErrorString != null ? emptyErrorString
                    : getContext().getString(R.string.error_field_must_not_be_empty));
            return false;
        }

        int defaultError;
        boolean valid;
        switch (testType)
        {
            case R.id.alpha & 0xff:
                valid = ALPHA.matcher(text).matches();
                defaultError = R.string.error_only_standard_letters_are_allowed;
                break;
            case R.id.alphaNumeric & 0xff:
                valid = ALPHA_NUMERIC.matcher(text).matches();
                defaultError = R.string.error_this_field_cannot_contain_special_character;
                break;
            case R.id.numeric & 0xff:
                valid = NUMERIC.matcher(text).matches();
                defaultError = R.string.error_only_numeric_digits_allowed;
                break;
            case R.id.numericRange & 0xff:
                valid = isInRange(text);
                defaultError = R.string.error_only_numeric_digits_range_allowed;
                break;
            case R.id.email & 0xff:
                valid = Patterns.EMAIL_ADDRESS.matcher(text).matches();
                defaultError = R.string.error_email_address_not_valid;
                break;
            case R.id.phone & 0xff:
                valid = Patterns.PHONE.matcher(text).matches();
                defaultError = R.string.error_phone_not_valid;
                break;
            case R.id.personName & 0xff:
                valid = PERSON_NAME.matcher(text).matches();
                defaultError = R.string.error_notvalid_personname;
                break;
            case R.id.personFullName & 0xff:
                valid = PERSON_FULL_NAME.matcher(text.trim()).matches();
                defaultError = R.string.error_notvalid_personfullname;
                break;
            case R.id.regexp & 0xff:
                // A regexp check with no customRegexp passes everything; the pattern is compiled
                // on every call, and an invalid pattern throws PatternSyntaxException out of
                // testValidity.
                valid = customRegexp == null || Pattern.compile(customRegexp).matcher(text).matches();
                defaultError = R.string.error_this_field_cannot_contain_special_character;
                break;
            case R.id.webUrl & 0xff:
                valid = Patterns.WEB_URL.matcher(text).matches();
                defaultError = R.string.error_url_not_valid;
                break;
            case R.id.date & 0xff:
                valid = isDate(text);
                defaultError = R.string.error_date_not_valid;
                break;
            case R.id.creditCard & 0xff:
                valid = isCardNumber(text);
                defaultError = R.string.error_creditcard_number_not_valid;
                break;
            case R.id.domainName & 0xff:
                valid = Patterns.DOMAIN_NAME.matcher(text).matches();
                defaultError = R.string.error_domain_not_valid;
                break;
            case R.id.ipAddress & 0xff:
                valid = Patterns.IP_ADDRESS.matcher(text).matches();
                defaultError = R.string.error_ip_not_valid;
                break;
            // Any testType that matches no case passes without checking.
            default:
                return true;
        }

        if (!valid)
        {
            // only the range message has placeholders (min, max); the others ignore the arguments
            setError(testErrorString != null ? testErrorString
                    : getContext().getString(defaultError, minNumber, maxNumber));
            return false;
        }
        // A passing result does not call setError, so an error shown by an earlier failed check
        // stays on the view until something clears it.
        return true;
    }

    /**
     * Parses as long so a value beyond the int range is rejected by the bounds: with the default
     * bounds, "3000000000" parses but exceeds Integer.MAX_VALUE and answers false. A leading sign
     * is accepted; anything that is not an integer, or is too big for long, answers false.
     */
    private boolean isInRange(String text)
    {
        try
        {
            long value = Long.parseLong(text);
            return value >= minNumber && value <= maxNumber;
        }
        catch (NumberFormatException e)
        {
            return false;
        }
    }

    /**
     * Parses strictly with customFormat, or yyyy-MM-dd when none is set. setLenient(false) rejects
     * out-of-range fields such as day 30 of February, and the index check rejects a valid date
     * followed by extra characters, which parse alone would accept. An invalid customFormat throws
     * IllegalArgumentException.
     */
    private boolean isDate(String text)
    {
        SimpleDateFormat format = new SimpleDateFormat(customFormat != null ? customFormat : "yyyy-MM-dd");
        format.setLenient(false);
        ParsePosition position = new ParsePosition(0);
        return format.parse(text, position) != null && position.getIndex() == text.length();
    }

    // Luhn check over the digits; spaces and dashes between groups are allowed
    private boolean isCardNumber(String text)
    {
        // After spaces and hyphens are removed, the rest must be 12 to 19 digits, so letters or
        // other separators fail before the checksum.
        String digits = text.replaceAll("[ \\-]", "");
        if (!digits.matches("[0-9]{12,19}"))
            return false;
        int sum = 0;
        // Walking from the rightmost digit, every digit at an odd index is doubled, and 9 is taken
        // off any result above 9. For 4111 1111 1111 1111, the eight even-index ones give 8, the
        // seven doubled ones give 14 and the leading 4 at index 15 doubles to 8. The total is 30,
        // which divides by 10, so it passes.
        for (int i = 0; i < digits.length(); i++)
        {
            int d = digits.charAt(digits.length() - 1 - i) - '0';
            if (i % 2 == 1)
            {
                d *= 2;
                if (d > 9)
                    d -= 9;
            }
            sum += d;
        }
        return sum % 10 == 0;
    }
}
