package as.textform;

public final class R {
    public static final class attr {
        public static final int classType=0x7f01000f;
        /**  Boolean indicating if blank field value is allowed 
         */
        public static final int emptyAllowed=0x7f01000e;
        public static final int emptyErrorString=0x7f01000b;
        /**  The maximum allowed value. 
         */
        public static final int maxNumber=0x7f010011;
        /**  The minimum allowed value. 
         */
        public static final int minNumber=0x7f010010;
        public static final int customFormat=0x7f01000d;
        public static final int customRegexp=0x7f01000c;
        public static final int testErrorString=0x7f01000a;
        public static final int testType=0x7f010009;
    }
    public static final class styleable {
        /**  These are the attributes available in the <code>&lt;FormEditText&gt;</code> xml tag. 
         */
        public static final int[] FormEditText = {
            0x7f010009, 0x7f01000a, 0x7f01000b, 0x7f01000c,
            0x7f01000d, 0x7f01000e, 0x7f01000f, 0x7f010010,
            0x7f010011
        };
        public static final int FormEditText_classType = 6;
        public static final int FormEditText_emptyAllowed = 5;
        public static final int FormEditText_emptyErrorString = 2;
        public static final int FormEditText_maxNumber = 8;
        public static final int FormEditText_minNumber = 7;
        public static final int FormEditText_customFormat = 4;
        public static final int FormEditText_customRegexp = 3;
        public static final int FormEditText_testErrorString = 1;
        public static final int FormEditText_testType = 0;
    }
    public static final class string {
        public static final int error_email_address_not_valid=0x7f060014;
        public static final int error_field_must_not_be_empty=0x7f060015;
        public static final int error_ip_not_valid=0x7f060016;
        public static final int error_date_not_valid=0x7f060012;
        public static final int error_notvalid_personfullname=0x7f060017;
        public static final int error_notvalid_personname=0x7f060018;
        public static final int error_phone_not_valid=0x7f06001c;
        public static final int error_domain_not_valid=0x7f060013;
        public static final int error_only_numeric_digits_allowed=0x7f060019;
        public static final int error_only_standard_letters_are_allowed=0x7f06001b;
        public static final int error_only_numeric_digits_range_allowed=0x7f06001a;
        public static final int error_this_field_cannot_contain_special_character=0x7f06001d;
        public static final int error_url_not_valid=0x7f06001e;
        public static final int error_creditcard_number_not_valid=0x7f060011;
    }
    public static final class id {
        public static final int ipAddress=0x7f0c0008;
        public static final int alphaNumeric=0x7f0c0002;
        public static final int personName=0x7f0c000d;
        public static final int nocheck=0x7f0c0009;
        public static final int domainName=0x7f0c0006;
        public static final int regexp=0x7f0c000f;
        public static final int custom=0x7f0c0004;
        public static final int email=0x7f0c0007;
        public static final int phone=0x7f0c000e;
        public static final int numericRange=0x7f0c000b;
        public static final int date=0x7f0c0005;
        public static final int alpha=0x7f0c0001;
        public static final int webUrl=0x7f0c0010;
        public static final int numeric=0x7f0c000a;
        public static final int creditCard=0x7f0c0003;
        public static final int personFullName=0x7f0c000c;
    }
    public static final class raw {
        public static final int tbold=0x7f050000;
        public static final int tmedium=0x7f050001;
    }
}
