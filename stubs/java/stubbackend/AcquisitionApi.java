// Stand-in server for the app's backends, used by the start command and the tests: this file serves
// the acquisition API (AcquisitionRetrofitFactory.AcquisitionApi) for card applications: applicant,
// eligibility quote, address look-up, SMS and penny-drop checks, documents, apply, board and
// register. Answers are the plain (unwrapped) bodies the app parses; session tokens travel in the
// X-Auth-Token, X-Refresh-Token and X-Auth-Token-Expires-In headers. It is not the real service.
package stubbackend;

import static stubbackend.StubBackend.ApiError;
import static stubbackend.StubBackend.Req;
import static stubbackend.StubBackend.Res;
import static stubbackend.StubBackend.bad;
import static stubbackend.StubBackend.json;
import static stubbackend.StubBackend.m;
import static stubbackend.StubBackend.pounds;
import static stubbackend.StubBackend.text;

import java.time.LocalDate;
import java.time.Period;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import stubbackend.StubState.Application;
import stubbackend.StubState.Customer;
import stubbackend.StubState.Token;

final class AcquisitionApi {
    private AcquisitionApi() {}

    static final String ACQ = "acquisition";
    private static final String[] STREETS = {"High Street", "Station Road", "Church Lane", "Mill Road", "Park Avenue", "Victoria Street"};
    private static final String[] TOWNS = {"Leeds", "Bristol", "Norwich", "York", "Cardiff", "Glasgow", "Exeter"};
    private static final String POSTCODE = "[A-Z]{1,2}\\d[A-Z\\d]? ?\\d[A-Z]{2}";
    /** The credit limits a quote offers, in pence. */
    private static final long LOWEST_LIMIT = 25_000, HIGHEST_LIMIT = 150_000;

    /**
     * Looks up the request's token under the acquisition scope through MobileApi.token and returns
     * the application it was issued for, so every handler that calls this works on the caller's
     * own application.
     */
    static Application app(StubState s, Req r) { return MobileApi.token(s, r, ACQ).application; }

    /**
     * Adds one set of token headers and returns the response. An empty prefix gives X-Auth-Token,
     * X-Refresh-Token and X-Auth-Token-Expires-In; "Partial-" gives X-Partial-Auth-Token and so
     * on, which lets board put two sets on one response.
     */
    static Res withTokens(Res res, String prefix, Token t) {
        return res.header("X-" + prefix + "Auth-Token", t.access).header("X-" + prefix + "Refresh-Token", t.refresh)
                .header("X-" + prefix + "Auth-Token-Expires-In", t.lifetime);
    }

    static String str(Application a, String key) { return text(a.applicant.get(key)); }

    /**
     * Reads "dd/MM/yyyy" when the value has a slash, and otherwise the first ten characters as an
     * ISO date, so "1990-04-12T00:00:00" gives 1990-04-12. A blank, short or unparsable value
     * gives null, because the substring or parse exception is caught.
     */
    static LocalDate dob(Application a) {
        String d = str(a, "dateOfBirth");
        if (d == null || d.isBlank()) return null;
        try {
            return d.contains("/") ? LocalDate.parse(d, DateTimeFormatter.ofPattern("dd/MM/yyyy")) : LocalDate.parse(d.substring(0, 10));
        } catch (RuntimeException e) {
            return null;
        }
    }

    static boolean validEmail(String e) { return e != null && e.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"); }

    /**
     * Strips spaces and hyphens and turns a leading +44 into 0, so "+44 7700-900123" becomes
     * "07700900123". Null gives "", which then fails every "07" plus nine digits check.
     */
    static String mobileDigits(String p) { return p == null ? "" : p.replaceAll("[\\s-]", "").replaceFirst("^\\+44", "0"); }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> addresses(Application a) {
        Object o = a.applicant.get("addresses");
        List<Map<String, Object>> out = new ArrayList<>();
        if (o instanceof List) for (Object x : (List<Object>) o) if (x instanceof Map) out.add((Map<String, Object>) x);
        return out;
    }

    /** Merges the given applicant fields and returns the sub-state of the first invalid one, or null. */
    static String merge(Application a, Map<String, Object> body) {
        // Null values are skipped, so a request cannot clear a field. Fields are stored before
        // they are checked, which is why the POST handler drops a failed application and the PATCH
        // handler restores its snapshot.
        body.forEach((k, v) -> { if (v != null) a.applicant.put(k, v); });
        // Each check runs only when its key is present, and the order decides which sub-state is
        // reported when several are bad: email, mobile, date of birth, then income.
        if (a.applicant.containsKey("email") && !validEmail(str(a, "email"))) return "invalidEmail";
        if (a.applicant.containsKey("mobile") && !mobileDigits(str(a, "mobile")).matches("07\\d{9}")) return "invalidMobile";
        if (a.applicant.containsKey("dateOfBirth") && dob(a) == null) return "invalidDateOfBirth";
        String income = str(a, "income");
        // Income must be plain digits with an optional decimal part: "25000" and "25000.50" pass,
        // "25,000" and "-1" fail.
        if (income != null && (!income.matches("\\d+(\\.\\d+)?"))) return "invalidIncome";
        return null;
    }

    /**
     * Builds the applicant in the shape that login returns. The five consent channels default to
     * false and are overlaid with the stored non-null values. Income is cut to a whole number, so
     * "25000.75" becomes 25000, and a missing income becomes 0.
     */
    static Map<String, Object> completedApplicant(Application a) {
        Map<String, Object> consent = m("email", false, "post", false, "sms", false, "phone", false, "online-digital", false);
        if (a.applicant.get("consent") instanceof Map) {
            ((Map<?, ?>) a.applicant.get("consent")).forEach((k, v) -> { if (v != null) consent.put((String) k, v); });
        }
        String income = str(a, "income");
        return m("applicationPlatform", "mobile", "sourceCode", a.applicant.get("sourceCode"), "title", a.applicant.get("title"),
                "firstName", orEmpty(a, "firstName"), "lastName", orEmpty(a, "lastName"), "dateOfBirth", orEmpty(a, "dateOfBirth"),
                "maritalStatus", orEmpty(a, "maritalStatus"), "consent", consent, "email", orEmpty(a, "email"), "mobile", orEmpty(a, "mobile"),
                "addresses", addresses(a), "residentialStatus", orEmpty(a, "residentialStatus"),
                "employmentStatus", orEmpty(a, "employmentStatus"), "income", income == null ? 0 : (int) Double.parseDouble(income),
                "partnersIncome", a.applicant.get("partnersIncome"), "financialDependents", a.applicant.get("financialDependents"),
                "financialSituation", a.applicant.get("financialSituation"));
    }

    static String orEmpty(Application a, String key) { return str(a, key) == null ? "" : str(a, key); }

    /**
     * Upper-cases the code, removes all whitespace and puts one space before the last three
     * characters, so "ls14ap" becomes "LS1 4AP". Three characters or fewer come back unspaced, and
     * null gives "".
     */
    static String normalisePostcode(String p) {
        String c = p == null ? "" : p.toUpperCase().replaceAll("\\s", "");
        return c.length() > 3 ? c.substring(0, c.length() - 3) + " " + c.substring(c.length() - 3) : c;
    }

    /** The passcode rule broken, or null: six digits, not all one digit, not a run, not the date of birth. */
    static String passcodeProblem(String pc, LocalDate dob) {
        if (pc == null || !pc.matches("\\d{6}")) return "passcodeInvalid";
        // All six characters are the same, as in "444444".
        if (pc.chars().distinct().count() == 1) return "passcodeRepeatedDigits";
        // Both flags stay true only if every step is +1 ("123456") or every step is -1 ("654321").
        // Nothing wraps around, so "890123" passes this rule.
        boolean up = true, down = true;
        for (int i = 1; i < 6; i++) {
            up &= pc.charAt(i) - pc.charAt(i - 1) == 1;
            down &= pc.charAt(i - 1) - pc.charAt(i) == 1;
        }
        if (up || down) return "passcodeSequentialDigits";
        // A date of birth of 1990-04-12 forbids "120490" and "900412".
        if (dob != null && (pc.equals(dob.format(DateTimeFormatter.ofPattern("ddMMyy"))) || pc.equals(dob.format(DateTimeFormatter.ofPattern("yyMMdd"))))) {
            return "passcodeDateOfBirth";
        }
        return null;
    }

    /**
     * Turns an accepted application into a customer. The customer's username is the lower-cased
     * email, which is also its key in s.customers. The application is expected to hold an email
     * and a valid date of birth, because neither is null-checked here.
     */
    static Customer board(StubState s, Application a, String deviceId) {
        List<Map<String, Object>> addresses = addresses(a);
        // The first stored address counts as home. With no addresses, an empty map is used and the
        // address fields come from text(null).
        Map<String, Object> home = addresses.isEmpty() ? m() : addresses.get(0);
        Customer c = new Customer();
        c.username = str(a, "email").toLowerCase();
        c.password = s.randomHex(6);
        c.passcode = a.passcode;
        c.customerNumber = "C" + s.digits(9);
        c.accountNumber = s.digits(8);
        c.title = str(a, "title") == null ? "Mx" : str(a, "title");
        c.firstName = str(a, "firstName");
        c.lastName = str(a, "lastName");
        c.email = str(a, "email");
        c.dob = dob(a).toString();
        c.mobile = mobileDigits(str(a, "mobile"));
        c.houseNumber = text(home.get("houseNumber"));
        c.street = text(home.get("street"));
        c.town = text(home.get("town"));
        c.postcode = text(home.get("postcode"));
        // The limit stays in pence, as the quote set it. The letter below shows it in pounds, so
        // 75000 gives "750.00".
        c.creditLimit = a.limit;
        c.apr = String.valueOf(a.apr);
        s.defaultMarketing(c);
        // The new card and the default marketing choices come from StubState before the device and
        // the welcome letter are added.
        s.newCard(c, true, true);
        if (deviceId != null) c.devices.add(deviceId);
        StubState.Message welcome = new StubState.Message();
        welcome.id = s.nextId("DOC");
        welcome.type = "Letter";
        welcome.title = "Welcome to your new credit card";
        welcome.text = "Your credit limit is " + String.format("%.2f", pounds(c.creditLimit)) + ". Your card is on its way.";
        welcome.date = s.today;
        c.inbox.add(welcome);
        s.customers.put(c.username, c);
        return c;
    }

    static void register(StubBackend b) {
        StubState s = b.state;

        // Validates before storing anything. A failed applicant is never put in s.applications and
        // gets no tokens. A good one gets acquisition tokens bound to the application and to the
        // X-App-DeviceId header.
        b.on(ACQ, "POST", "applicant", r -> {
            Application a = new Application();
            a.id = s.nextId("APL");
            a.analyticsId = s.randomHex(10);
            String problem = merge(a, r.json());
            if (problem != null) return json(m("state", "applicantFailure", "subState", problem, "analyticsIdentifier", a.analyticsId));
            s.applications.put(a.id, a);
            return withTokens(json(m("state", "applicantSuccess", "subState", null, "analyticsIdentifier", a.analyticsId)), "",
                    s.issue(ACQ, null, a, r.header("X-App-DeviceId")));
        });
        b.on(ACQ, "PATCH", "applicant", r -> {
            Application a = app(s, r);
            // This is a shallow snapshot, so a failed merge puts back every top-level field as it
            // was and leaves the application unchanged.
            Map<String, Object> before = new java.util.LinkedHashMap<>(a.applicant);
            String problem = merge(a, r.json());
            if (problem != null) {
                a.applicant.clear();
                a.applicant.putAll(before);
                return json(m("state", "applicantFailure", "subState", problem, "analyticsIdentifier", a.analyticsId));
            }
            return json(m("state", "applicantSuccess", "subState", null, "analyticsIdentifier", a.analyticsId));
        });
        b.on(ACQ, "POST", "applicant/validatecontact", r -> {
            Application a = app(s, r);
            List<Map<String, Object>> addresses = addresses(a);
            // Adds up occupancyMonths over every address, where a non-number counts as 0, and
            // needs at least 36 in total. Months of 24 and 12 pass, 24 and 11 fail. Each address
            // also needs a matching postcode and a house number, house name or flat number.
            int months = 0;
            boolean addressesOk = !addresses.isEmpty();
            for (Map<String, Object> ad : addresses) {
                months += ad.get("occupancyMonths") instanceof Number ? ((Number) ad.get("occupancyMonths")).intValue() : 0;
                String pc = normalisePostcode(text(ad.get("postcode")));
                addressesOk &= pc.matches(POSTCODE) && (ad.get("houseNumber") != null || ad.get("houseName") != null || ad.get("flatNumber") != null);
            }
            return json(m("areEmailsValid", validEmail(str(a, "email")), "arePhonesValid", mobileDigits(str(a, "mobile")).matches("07\\d{9}"),
                    "areAddressesValid", addressesOk && months >= 36));
        });
        b.on(ACQ, "POST", "addresslookup", r -> {
            app(s, r);
            String pc = normalisePostcode(r.str("postcode"));
            if (!pc.matches(POSTCODE)) return json(m("state", "addressLookupFailure", "subState", "invalidPostcode", "addresses", List.of()));
            // Derives six addresses from the postcode's hash, so the same postcode always gives
            // the same street, town and numbers. The street is picked by h % 6 and the town by (h
            // / 7) % 7. Numbers run 2n - h % 2: 2 to 12 for an even hash and 1 to 11 for an odd
            // one.
            int h = Math.abs(pc.hashCode());
            String street = STREETS[h % STREETS.length], town = TOWNS[(h / 7) % TOWNS.length];
            List<Object> out = new ArrayList<>();
            for (int n = 1; n <= 6; n++) {
                String id = pc.replace(" ", "") + "-" + n, number = String.valueOf(2 * n - h % 2);
                // Stored by ids such as "LS14AP-1" so that a later getaddress call can return the
                // full fields.
                s.addresses.put(id, m("county", null, "district", null, "flatNumber", null, "houseName", null, "houseNumber", number,
                        "postcode", pc, "street", street, "town", town, "country", "GBR"));
                out.add(m("id", id, "address", number + " " + street + ", " + town + ", " + pc));
            }
            return json(m("state", "addressLookupSuccess", "subState", null, "addresses", out));
        });
        b.on(ACQ, "POST", "getaddress", r -> {
            app(s, r);
            Map<String, Object> found = s.addresses.get(r.need("id"));
            if (found == null) return json(m("state", "getAddressFailure", "subState", "addressNotFound", "country", "GBR"));
            Map<String, Object> out = m("state", "getAddressSuccess", "subState", null);
            // The stored address fields are copied after state and subState, which are not among
            // its keys.
            out.putAll(found);
            return json(out);
        });
        b.on(ACQ, "POST", "applicant/quote", r -> {
            Application a = app(s, r);
            // Any missing or blank field here is a 400 error, not a decline.
            for (String f : new String[] {"firstName", "lastName", "dateOfBirth", "income"}) {
                if (str(a, f) == null || str(a, f).isBlank()) throw new ApiError(400, "InvalidParametersException", "Missing " + f);
            }
            if (addresses(a).isEmpty()) throw new ApiError(400, "InvalidParametersException", "Missing addresses");
            LocalDate dob = dob(a);
            int age = Period.between(dob, s.today).getYears();
            double income = Double.parseDouble(str(a, "income"));
            // Counts as a duplicate when another application already holds an accepted quote with
            // the same names, ignoring case, and the same date of birth.
            boolean dupe = s.applications.values().stream().anyMatch(o -> o != a && "quoteAccept".equals(o.quoteState)
                    && str(a, "firstName").equalsIgnoreCase(orEmpty(o, "firstName")) && str(a, "lastName").equalsIgnoreCase(orEmpty(o, "lastName"))
                    && dob.equals(dob(o)));
            // Matches customers by last name and date of birth, leaving out the customer this
            // application has already boarded.
            boolean existing = s.customers.values().stream().anyMatch(c -> c.lastName.equalsIgnoreCase(str(a, "lastName")) && dob.toString().equals(c.dob)
                    && a.customer != c);
            String state = "quoteDecline", sub;
            // The first match wins: under 18, duplicate, existing customer, income under 5000,
            // income over 150000, then accept. An income from 5000 up to 14999 is a "downsell"
            // accept with an empty sub-state otherwise.
            if (age < 18) sub = "underAge";
            else if (dupe) sub = "dupeApplication";
            else if (existing) sub = "existingCustomer";
            else if (income < 5000) sub = "affordability";
            else if (income > 150_000) {
                state = "complex";                      // an income above the automatic band is checked by hand
                sub = "incomeCheck";
            } else {
                state = "quoteAccept";
                sub = income < 15000 ? "downsell" : "";
            }
            a.quoteState = state;
            a.quoteSubState = sub;
            a.over75 = age >= 75;
            // The reference is kept when a quote is asked for again.
            if (a.ref == null) a.ref = s.nextId("REF");
            if (state.equals("quoteAccept")) {
                // Takes 10% of income, or 5% for a downsell, rounded to the nearest 50 pounds and
                // given in pence, then clamped to the offered range. An income of 12345 as a
                // downsell gives 617.25, then 12 steps, then 60000 pence. An income of 30000 gives
                // 300000, which is clamped to 150000.
                a.limit = Math.max(LOWEST_LIMIT, Math.min(HIGHEST_LIMIT, Math.round(income * (sub.isEmpty() ? 0.1 : 0.05) / 50) * 5000));
            }
            return json(m("state", state, "subState", sub, "applicationRef", a.ref, "isApplicantOver75", a.over75));
        });
        b.on(ACQ, "POST", "requestsmscodeforaml", r -> {
            Application a = app(s, r);
            String mobile = mobileDigits(str(a, "mobile"));
            if (!mobile.matches("07\\d{9}")) return json(m("state", "preSignScaInitiateFailure", "subState", "noMobile"));
            // A fresh six-digit code gets three tries and replaces any earlier code. It is passed
            // to s.send along with the message.
            a.smsCode = s.digits(6);
            a.smsAttempts = 3;
            s.send(mobile, "Your verification code is " + a.smsCode, a.smsCode);
            return json(m("state", "preSignScaInitiateSuccess", "subState", null));
        });
        b.on(ACQ, "POST", "verifysmscodeforaml", r -> {
            Application a = app(s, r);
            if (a.smsCode == null) return json(m("state", "preSignScaAuthenticateFailure", "subState", "failureRetryRestart"));
            if (!a.smsCode.equals(r.str("code"))) {
                // The third wrong code clears the code, and later calls then get
                // failureRetryRestart until a new code is asked for. A right code is cleared as
                // well, so it cannot be used twice.
                boolean last = --a.smsAttempts <= 0;
                if (last) a.smsCode = null;
                return json(m("state", "preSignScaAuthenticateFailure", "subState", last ? "failureDecline" : "failureRetry"));
            }
            a.smsCode = null;
            a.smsVerified = true;
            return json(m("state", "preSignScaAuthenticateSuccess", "subState", ""));
        });
        b.on(ACQ, "POST", "sendpennydropcode", r -> {
            Application a = app(s, r);
            String account = r.str("bankAccount"), sortCode = r.str("sortCode");
            if (!MobileApi.validBank(account, sortCode)) return json(m("state", "amlInitiateFailure", "subState", "invalidBankDetails"));
            // Each application may try at most three bank accounts. Every new account starts a
            // fresh four-digit reference with three tries.
            if (a.pennyAccounts >= 3) return json(m("state", "amlInitiateFailure", "subState", "noMoreAccounts"));
            a.pennyAccounts++;
            a.pennyCode = s.digits(4);
            a.pennyAttempts = 3;
            s.send(account.replaceAll("[\\s-]", ""), "Payment of 0.01 GBP, reference " + a.pennyCode, a.pennyCode);
            return json(m("state", "amlInitiateSuccess", "subState", ""));
        });
        b.on(ACQ, "POST", "validatepennydropcode", r -> {
            Application a = app(s, r);
            if (a.pennyCode == null) return json(m("state", "amlAuthenticateFailure", "subState", "failureRetryRestart"));
            // Compared ignoring case and surrounding spaces. A missing code becomes the text
            // "null" through String.valueOf and so counts as wrong.
            if (!a.pennyCode.equalsIgnoreCase(String.valueOf(r.str("code")).trim())) {
                boolean last = --a.pennyAttempts <= 0;
                if (last) a.pennyCode = null;
                return json(m("state", "amlAuthenticateFailure", "subState", last ? "failureDecline" : "failureRetry"));
            }
            a.pennyCode = null;
            a.amlVerified = true;
            return json(m("state", "amlAuthenticateSuccess", "subState", ""));
        });
        b.on(ACQ, "POST", "applicant/apply", r -> {
            Application a = app(s, r);
            // A quote must come first. A declined quote carries its own sub-state here, and a
            // "complex" quote falls to the accept branch with sub-state incomeCheck.
            if (a.quoteState == null) throw bad("Ask for a quote before applying");
            a.applicant.put("verificationId", r.need("verificationId"));
            if (a.quoteState.equals("quoteDecline")) {
                a.applyState = "decline";
                a.applySubState = a.quoteSubState;
            } else if ("Decline".equals(str(a, "financialSituation"))) {   // expects to be worse off: not affordable
                a.applyState = "decline";
                a.applySubState = "affordability";
            } else {
                a.applyState = "accept";
                a.applySubState = a.quoteSubState;
                if (r.bool("ucli")) a.applicant.put("ucli", true);
            }
            return json(m("state", a.applyState, "subState", a.applySubState, "applicationRef", a.ref, "creditLimit", pounds(a.limit), "apr", a.apr));
        });
        b.on(ACQ, "GET", "applicant/document/{document}/{type}", r -> {
            Application a = app(s, r);
            String doc = r.params.get("document"), type = r.params.get("type");
            boolean offer = "quoteAccept".equals(a.quoteState);
            // Without an accepted quote, only the "summary" document is served, and it describes
            // the product rather than an offer.
            if (!offer && !doc.equals("summary")) throw bad("No offer to document");
            // Splits camelCase and sentence-cases the result, so "creditAgreement" becomes "Credit
            // agreement". Any type other than html gets a PDF.
            String title = doc.replaceAll("([a-z])([A-Z])", "$1 $2");
            title = title.substring(0, 1).toUpperCase() + title.substring(1).toLowerCase();
            List<String> lines = offer ? List.of("Application " + a.ref, "Applicant " + orEmpty(a, "firstName") + " " + orEmpty(a, "lastName"),
                    String.format("Credit limit %.2f GBP", pounds(a.limit)), "Representative APR " + a.apr + "% variable", "Date " + s.today)
                    : List.of("Classic credit card", String.format("Credit limits from %.2f GBP to %.2f GBP", pounds(LOWEST_LIMIT),
                            pounds(HIGHEST_LIMIT)), "Representative APR " + a.apr + "% variable", "Date " + s.today); // the product, before a quote
            if (type.equalsIgnoreCase("html")) return StubBackend.html(title, String.join(". ", lines));
            return StubBackend.bytes("application/pdf", Pdf.of(title, lines));
        });
        b.on(ACQ, "POST", "applicant/register", r -> {
            Token t = MobileApi.token(s, r, ACQ);
            Application a = t.application;
            // The passcode is taken from passCode, then passcode, then userId: the first that is
            // six digits is used, and the last one read is checked otherwise.
            String pc = r.str("passCode");
            if (pc == null || !pc.matches("\\d{6}")) pc = r.str("passcode");
            if (pc == null || !pc.matches("\\d{6}")) pc = r.str("userId");
            String problem = passcodeProblem(pc, dob(a));
            if (problem != null) return json(m("state", "registerFailure", "subState", problem));
            a.passcode = pc;
            // A customer who has already boarded gets the new passcode too.
            if (a.customer != null) a.customer.passcode = pc;
            // The old token is revoked and a new one is issued for the same device.
            s.revoke(t);
            return withTokens(json(m("state", "registerSuccess", "subState", "")), "", s.issue(ACQ, null, a, t.deviceId));
        });
        b.on(ACQ, "POST", "applicant/board", r -> {
            Application a = app(s, r);
            // Only an accepted application is boarded. A repeat call reuses the customer made the
            // first time and just issues fresh tokens.
            if (!"accept".equals(a.applyState)) throw bad("The application has not been accepted");
            String device = r.header("X-App-DeviceId");
            if (a.customer == null) {
                // Declined when the email already names a customer, or when the state is set to
                // ask for documents.
                if (s.customers.containsKey(orEmpty(a, "email").toLowerCase())) return json(m("state", "boardDecline", "subState", "existingAccount"));
                if (s.boardingNeedsDocuments) return json(m("state", "boardDecline", "subState", "documentsRequired"));
                a.customer = board(s, a, device);
            }
            Res res = json(m("state", "boardSuccess", "subState", null, "aer", a.apr, "didHaveLoginTokens", false));
            // Issues partial tokens under MobileApi.PART with the Partial- prefix, then full
            // tokens under MobileApi.FULL with no prefix, on the same response.
            withTokens(res, "Partial-", s.issue(MobileApi.PART, a.customer, null, device));
            return withTokens(res, "", s.issue(MobileApi.FULL, a.customer, null, device));
        });
        b.on(ACQ, "POST", "applicant/login", r -> {
            String code = r.need("passcode"), mobile = mobileDigits(r.need("mobileNumber"));
            for (Application a : s.applications.values()) {
                // Only applications with login attempts left can match. A success resets the
                // attempts to three and returns the applicant, its eligibility and new acquisition
                // tokens.
                if (a.loginAttempts > 0 && code.equals(a.passcode) && mobile.equals(mobileDigits(str(a, "mobile")))) {
                    a.loginAttempts = 3;
                    Res res = json(m("state", a.quoteState, "subState", a.quoteSubState, "applicant", completedApplicant(a),
                            "eligibility", m("apr", a.apr, "creditLimit", pounds(a.limit), "applicationRef", a.ref, "isApplicantOver75", a.over75),
                            "analyticsIdentifier", a.analyticsId));
                    return withTokens(res, "", s.issue(ACQ, null, a, r.header("X-App-DeviceId")));
                }
            }
            // A wrong code for a known mobile number uses up one attempt, never going below 0. At
            // 0 the first loop skips the application, so even the right code is refused.
            for (Application a : s.applications.values()) {
                if (a.passcode != null && mobile.equals(mobileDigits(str(a, "mobile")))) {
                    throw bad("The application code is incorrect").remaining(a.loginAttempts = Math.max(0, a.loginAttempts - 1));
                }
            }
            throw new ApiError(400, "InvalidRequestException", "No application matches that code and mobile number");
        });
        b.on(ACQ, "POST", "refreshtoken", r -> {
            // The refresh token is read from the body's refreshToken, or else from the bearer
            // header. It must belong to an application, not a customer, and must not be past its
            // refresh expiry.
            Token old = s.refreshTokens.get(r.str("refreshToken"));
            if (old == null) old = s.refreshTokens.get(r.bearer());
            if (old == null || old.application == null || System.currentTimeMillis() > old.refreshExpiresAt) {
                throw new ApiError(401, "UnauthorisedException", "Unknown or expired refresh token");
            }
            // Rotation: the old pair is revoked before a new pair is issued for the same
            // application and device.
            s.revoke(old);
            return withTokens(json(m("state", "refreshSuccess")), "", s.issue(ACQ, null, old.application, old.deviceId));
        });
    }
}
