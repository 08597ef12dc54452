package ai;

import com.fd.accessplusecs.aqua.R;

/** String resources used under this name; each field is the app resource constant it stands for. */
public final class ResourceIds2 {
    public static final int eligibility_declined_title = R.string.eligibility_declined_title;
    public static final int eligibility_requirements_contact_number = R.string.eligibility_requirements_contact_number;
    public static final int eligibility_requirements_name = R.string.eligibility_requirements_name;
    public static final int eligibility_requirements_sum = R.string.eligibility_requirements_sum;
    public static final int not_given = R.string.not_given;
    public static final int one = R.string.one;
    public static final int three_or_more = R.string.three_or_more;
    public static final int two = R.string.two;

    private ResourceIds2() {
    }
}
