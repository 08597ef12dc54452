// Stand-in server for the app's backends, used by the start command and the tests: this file holds
// the in-memory state (customers with their accounts, tokens, one-time codes, card applications and
// the outbox of text messages and e-mails the backends would have sent). It is not the real service.
// The seeded customer's values come from seed.json beside this file.
package stubbackend;

import com.squareup.moshi.Moshi;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/** Everything the stand-in backends know. Handlers lock this object while they read or change it. */
public final class StubState {
    /** seed.json, parsed: the seeded customer and the data on their account. */
    static final Map<String, Object> SEED = loadSeed();
    private static final Map<String, Object> SEED_CUSTOMER = map(SEED, "customer");
    public static final String USERNAME = str(SEED_CUSTOMER, "username");
    public static final String PASSWORD = str(SEED_CUSTOMER, "password");
    public static final String PASSCODE = str(SEED_CUSTOMER, "passcode");
    public static final String MOBILE = str(SEED_CUSTOMER, "mobile");
    public static final String LANDLINE = str(SEED_CUSTOMER, "landline");

    /** Access tokens live this many seconds; refresh tokens ten times as long. Tests may shorten it. */
    public int tokenLifetimeSeconds = 900;
    /** Milliseconds each answer is held back, as on a phone's network. Tests may set it; 0: at once. */
    public volatile int delayMillis;
    public final LocalDate today = LocalDate.now();
    public final Customer customer;
    /** The seeded store-card customer: signs in with username and password, then passcode, with no one-time code. */
    public final Customer storeCardCustomer;
    public final List<Sent> outbox = new ArrayList<>();
    public final Map<String, Boolean> features = new LinkedHashMap<>();
    /** The day the brand closes; from then on the mobile features answer BrandClosed. Null: open. */
    public LocalDate brandClosesOn;
    /** The oldest app version (X-App-Version) the mobile API still serves; older ones get 418. Null: all. */
    public String minimumAppVersion;
    /** While true, boarding an accepted application answers that documents are required (no account is opened). */
    public boolean boardingNeedsDocuments;

    final Map<String, Customer> customers = new LinkedHashMap<>();
    final Map<String, Token> tokens = new HashMap<>();
    final Map<String, Token> refreshTokens = new HashMap<>();
    final Map<String, int[]> challenges = new HashMap<>();
    final Map<String, Otp> otps = new HashMap<>();
    final Map<String, Application> applications = new LinkedHashMap<>();
    final Map<String, Map<String, Object>> addresses = new HashMap<>();
    final Map<String, Binding> bindings = new HashMap<>();
    final Map<String, Customer> authCodes = new HashMap<>();
    final Map<String, Payment> payments = new HashMap<>();
    final Map<String, FasterPayment> fasterPayments = new LinkedHashMap<>();
    final Random random = new SecureRandom();
    private final byte[] jwtKey = new byte[32];
    private int serial = 1000;

    public StubState() {
        random.nextBytes(jwtKey);
        features.put("biometricLogin", true);
        features.put("nativePayments", true);
        features.put("fasterPayments", true);
        features.put("creditCoach", true);
        features.put("inbox", true);
        features.put("promotionalFinance", false);
        features.put("ddImprovements", true);
        features.put("transactionNotifications", true);
        features.put("redeemVoucherExtension", false);
        customer = seedCustomer(SEED_CUSTOMER);
        customers.put(customer.username.toLowerCase(), customer);
        storeCardCustomer = seedCustomer(map(SEED, "storeCardCustomer"));
        storeCardCustomer.storeCard = true;
        customers.put(storeCardCustomer.username.toLowerCase(), storeCardCustomer);
    }

    public synchronized boolean brandClosed() { return brandClosesOn != null && !today.isBefore(brandClosesOn); }

    /** False when the dotted version is below minimumAppVersion (a missing version counts as 0). */
    public synchronized boolean supports(String appVersion) {
        if (minimumAppVersion == null) return true;
        String[] have = appVersion == null ? new String[0] : appVersion.trim().split("\\."), need = minimumAppVersion.split("\\.");
        for (int i = 0; i < Math.max(have.length, need.length); i++) {
            String digits = i < have.length ? have[i].replaceAll("\\D.*", "") : "";
            int h = digits.isEmpty() ? 0 : Integer.parseInt(digits);
            int n = i < need.length ? Integer.parseInt(need[i]) : 0;
            if (h != n) return h > n;
        }
        return true;
    }

    /** A message the backends sent by text or e-mail: the stub's stand-in for the phone network. */
    public static final class Sent {
        public final String to, text, code;
        Sent(String to, String text, String code) { this.to = to; this.text = text; this.code = code; }
    }

    /** The code in the last message sent to this phone number, e-mail or bank account, or null. */
    public synchronized String lastCodeSentTo(String to) {
        for (int i = outbox.size() - 1; i >= 0; i--) {
            if (outbox.get(i).to.equalsIgnoreCase(to)) return outbox.get(i).code;
        }
        return null;
    }

    void send(String to, String text, String code) {
        outbox.add(new Sent(to, text, code));
        System.out.println("[stub] message to " + to + ": " + text);
    }

    // ------------------------------------------------------------------ model

    public static final class Customer {
        public String username, password, passcode, customerNumber, accountNumber;
        public String title = "Mx", firstName, lastName, email, dob, mobile, landline;
        public String houseNumber, street, town, postcode;
        public long creditLimit, openingBalance;
        public String apr = "34.9";
        public final List<Card> cards = new ArrayList<>();
        public final List<Txn> txns = new ArrayList<>();
        public final List<Statement> statements = new ArrayList<>();
        public final List<Pending> pendingAuths = new ArrayList<>();
        public final List<Message> inbox = new ArrayList<>();
        public final List<Map<String, Object>> savedCards = new ArrayList<>();
        public final Set<String> devices = new HashSet<>();
        public final Set<String> dismissed = new HashSet<>();
        public final Set<String> widgetsDone = new HashSet<>();
        public final Map<String, boolean[]> marketing = new LinkedHashMap<>();
        /** What the account allows (account/details answers each as "allow"); seed.json may add to these. */
        public final Set<String> entitlements = new LinkedHashSet<>(List.of("makeAPayment", "manageDirectDebit", "cardActivation",
                "accountSummary", "additionalCardHolders"));
        public DirectDebit directDebit;
        public String capType = "none", delivery = "paper";
        public long capAmount;
        public boolean coachRegistered, coachConsent, showWelcome = true, locked, storeCard;
        /** active, or suspended, blocked, deregistered: what verifyusername refuses the customer with (a passcode lock is {@code locked}). */
        public String status = "active";
        public String coachRegisteredOn;
        public int passcodeAttempts = 3, passwordAttempts = 3, biometricAttempts = 3;
        public Long creditLimitOffer;
        public long cashbackCarriedOver, cashbackPerThousand;

        /** Posted balance in pence: what is owed now (pending authorisations and memos left out). */
        public long balance() {
            long b = openingBalance;
            for (Txn t : txns) if (t.counts()) b += t.amount;
            return b;
        }

        public long pendingTotal() {
            long p = 0;
            for (Txn t : txns) if (t.category.equals("pending") && t.amount > 0) p += t.amount;
            return p;
        }

        /** The balance with every pending amount, charges and credits: the balance breakdown's total. */
        public long realTimeBalance() {
            long b = balance();
            for (Txn t : txns) if (t.category.equals("pending")) b += t.amount;
            return b;
        }

        public long available() { return Math.max(0, creditLimit - balance() - pendingTotal()); }

        public Statement lastStatement() { return statements.isEmpty() ? null : statements.get(statements.size() - 1); }

        /** Spend since the last statement, in pence. */
        public long cycleSpend() {
            long s = 0;
            for (Txn t : txns) if (t.statementId == null && t.amount > 0 && !t.category.equals("memo")) s += t.amount;
            return s;
        }

        /** Cashback earned on spend since the last statement, in pence. */
        public long cashbackEarned() { return cycleSpend() * cashbackPerThousand / 1000; }

        /** Payments and credits since the last statement, in pence (a positive number). */
        public long cyclePayments() {
            long s = 0;
            for (Txn t : txns) if (t.statementId == null && t.counts() && t.amount < 0) s -= t.amount;
            return s;
        }

        public long statementBalance(Statement s) {
            long b = s.previousBalance;
            for (Txn t : txns) if (s.id.equals(t.statementId)) b += t.amount;
            return b;
        }

        /** The minimum still due this cycle: the last statement's minimum less what has been paid since. */
        public long minimumDue() {
            Statement s = lastStatement();
            return s == null ? 0 : Math.max(0, s.minimumPayment - cyclePayments());
        }

        public Card primaryCard() {
            for (Card c : cards) if (c.primary && !c.blocked) return c;
            return cards.isEmpty() ? null : cards.get(0);
        }

        public Card card(String numberOrId) {
            if (numberOrId == null) return null;
            String digits = numberOrId.replaceAll("[^0-9]", "");
            for (Card c : cards) {
                if (c.id.equals(numberOrId) || c.number.equals(digits)) return c;
            }
            for (Card c : cards) {
                if (digits.length() == 4 && c.number.endsWith(digits) && !c.blocked) return c;
            }
            return null;
        }

        public String fullName() { return firstName + " " + lastName; }
    }

    public static final class Card {
        public String id, number, cvv, expiry, embossedName, blockCode = "";
        public boolean primary, pendingActivation, frozen, blocked, isNew;
        public String lastFour() { return number.substring(number.length() - 4); }
    }

    public static final class Txn {
        public String id, category, description, ref, statementId;
        public long amount; // pence: positive adds to the balance, negative is a payment or credit
        public LocalDate effective, posted;
        public Double exchangeRate;
        public boolean bnpl;
        boolean counts() { return !category.equals("pending") && !category.equals("memo"); }
    }

    public static final class Statement {
        public String id, occurrenceId;
        public LocalDate start, end, due;
        public long previousBalance, minimumPayment;
    }

    public static final class Pending {
        public String id, merchant, currency = "GBP", pan;
        public long amount;
        public LocalDateTime time;
    }

    public static final class Message {
        public String id, type, title, text;
        public LocalDate date;
        public boolean read, attached = true;
    }

    public static final class DirectDebit {
        public String accountName, accountNumber, sortCode, amountType = "minimumPayment";
        public double otherAmount;
        public boolean authorised = true;
        public LocalDate start, issued;
    }

    static final class Token {
        String access, refresh, kind, deviceId;
        Customer customer;
        Application application;
        long expiresAt, refreshExpiresAt;
        int lifetime;
        boolean passwordChecked;
        boolean expired() { return System.currentTimeMillis() > expiresAt; }
    }

    static final class Otp {
        String code;
        Customer customer;
        String phone;
        int attemptsLeft = 3, resends = 3;
        long expiresAt;
    }

    static final class Binding {
        String uniqueId;
        Customer customer;
        long expiresAt;
    }

    static final class Payment {
        String sessionId, pspSessionId, secret, status, reference, saveResult, scheme;
        long amount;
        Customer customer;
    }

    static final class FasterPayment {
        String id, status = "PaymentPending", reference;
        long amount;
        LocalDateTime date;
        Customer customer;
    }

    public static final class Application {
        public String id, analyticsId, quoteState, quoteSubState, ref, smsCode, pennyCode, passcode;
        public String applyState, applySubState;
        public final Map<String, Object> applicant = new LinkedHashMap<>();
        public long limit;
        public double apr = 34.9;
        public boolean over75, smsVerified, amlVerified;
        int smsAttempts = 3, pennyAttempts = 3, pennyAccounts, loginAttempts = 3;
        public Customer customer;
    }

    /** The card application made last, or null. */
    public synchronized Application lastApplication() {
        Application last = null;
        for (Application a : applications.values()) last = a;
        return last;
    }

    // ------------------------------------------------------------------ tokens

    String nextId(String prefix) { return prefix + (++serial); }

    String digits(int n) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) b.append(random.nextInt(10));
        return b.toString();
    }

    String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x));
        return s.toString();
    }

    /** A signed JWT (HS256), so the app's JWT decoding reads a subject, a scope and an expiry. */
    String jwt(String subject, String scope, long expiresAtMillis) {
        Base64.Encoder enc = Base64.getUrlEncoder().withoutPadding();
        String header = enc.encodeToString("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8));
        String payload = enc.encodeToString(("{\"sub\":\"" + subject + "\",\"scope\":\"" + scope + "\",\"iat\":"
                + System.currentTimeMillis() / 1000 + ",\"exp\":" + expiresAtMillis / 1000 + ",\"jti\":\""
                + randomHex(8) + "\"}").getBytes(StandardCharsets.UTF_8));
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(jwtKey, "HmacSHA256"));
            byte[] sig = mac.doFinal((header + "." + payload).getBytes(StandardCharsets.US_ASCII));
            return header + "." + payload + "." + enc.encodeToString(sig);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    Token issue(String kind, Customer c, Application a, String deviceId) {
        Token t = new Token();
        t.kind = kind;
        t.customer = c;
        t.application = a;
        t.deviceId = deviceId;
        t.lifetime = tokenLifetimeSeconds;
        long now = System.currentTimeMillis();
        t.expiresAt = now + tokenLifetimeSeconds * 1000L;
        t.refreshExpiresAt = now + tokenLifetimeSeconds * 10_000L;
        String subject = c != null ? c.customerNumber : a != null ? a.id : "anonymous";
        t.access = jwt(subject, kind, t.expiresAt);
        t.refresh = randomHex(24);
        tokens.put(t.access, t);
        refreshTokens.put(t.refresh, t);
        return t;
    }

    void revoke(Token t) {
        tokens.remove(t.access);
        refreshTokens.remove(t.refresh);
    }

    // ------------------------------------------------------------------ seed data

    /** Luhn check digit appended to the given digits. */
    static String luhn(String body) {
        int sum = 0;
        for (int i = 0; i < body.length(); i++) {
            int d = body.charAt(body.length() - 1 - i) - '0';
            if (i % 2 == 0) { d *= 2; if (d > 9) d -= 9; }
            sum += d;
        }
        return body + ((10 - sum % 10) % 10);
    }

    Card newCard(Customer c, boolean primary, boolean pendingActivation) {
        Card card = new Card();
        card.id = nextId("CARD");
        card.number = luhn("4658" + digits(11));
        card.cvv = digits(3);
        LocalDate exp = today.plusYears(3);
        card.expiry = String.format("%02d/%02d", exp.getMonthValue(), exp.getYear() % 100);
        card.embossedName = (c.title + " " + c.firstName.charAt(0) + " " + c.lastName).toUpperCase();
        card.primary = primary;
        card.pendingActivation = pendingActivation;
        card.isNew = pendingActivation;
        c.cards.add(card);
        return card;
    }

    Txn addTxn(Customer c, String category, String description, long amount, LocalDate date, String statementId) {
        Txn t = new Txn();
        t.id = nextId("TX");
        t.category = category;
        t.description = description;
        t.amount = amount;
        t.effective = date;
        t.posted = category.equals("pending") ? null : date.plusDays(1);
        t.ref = "7" + digits(22);
        t.statementId = statementId;
        c.txns.add(t);
        return t;
    }

    Statement closeStatement(Customer c, LocalDate start, LocalDate end) {
        Statement s = new Statement();
        s.id = nextId("STMT");
        s.occurrenceId = String.valueOf(c.statements.size() + 1);
        s.start = start;
        s.end = end;
        s.due = end.plusDays(25);
        Statement prev = c.lastStatement();
        s.previousBalance = prev == null ? c.openingBalance : c.statementBalance(prev);
        for (Txn t : c.txns) {
            if (t.statementId == null && t.counts() && !t.effective.isAfter(end)) t.statementId = s.id;
        }
        long bal = c.statementBalance(s);
        s.minimumPayment = bal <= 0 ? 0 : Math.min(bal, Math.max(2500, bal * 3 / 100));
        c.statements.add(s);
        return s;
    }

    void defaultMarketing(Customer c) {
        for (String type : new String[] {"SPEND_TRANSACTION_ALERTS", "SPEND_CAP_ALERTS", "STATEMENT_ALERTS",
                "PAYMENT_DUE_ALERTS", "MISSED_PAYMENTS_ALERTS", "OVERLIMIT_ALERT"}) {
            c.marketing.put(type, new boolean[] {true, false, false, true});
        }
    }

    /** seed.json from the class path, or from stubs/java/stubbackend/ under the working directory. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> loadSeed() {
        Path file = Paths.get("stubs", "java", "stubbackend", "seed.json");
        try (InputStream in = StubState.class.getResourceAsStream("seed.json")) {
            byte[] bytes;
            if (in != null) bytes = in.readAllBytes();
            else if (Files.isRegularFile(file)) bytes = Files.readAllBytes(file);
            else throw new IllegalStateException("Stub seed data not found: stubbackend/seed.json is not on the class path"
                    + " and " + file.toAbsolutePath() + " does not exist (run from the project root)");
            return (Map<String, Object>) new Moshi.Builder().build().adapter(Object.class)
                    .fromJson(new String(bytes, StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException("Stub seed data unreadable: " + e.getMessage(), e);
        }
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> map(Map<String, Object> m, String key) { return (Map<String, Object>) m.get(key); }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> list(Map<String, Object> m, String key) {
        return (List<Map<String, Object>>) m.get(key);
    }

    private static String str(Map<String, Object> m, String key) { return (String) m.get(key); }

    private static long num(Map<String, Object> m, String key) { return ((Number) m.get(key)).longValue(); }

    private static int count(Map<String, Object> m, String key) { return ((Number) m.get(key)).intValue(); }

    @SuppressWarnings("unchecked")
    private Customer seedCustomer(Map<String, Object> who) {
        Customer c = new Customer();
        c.username = str(who, "username");
        c.password = str(who, "password");
        c.passcode = str(who, "passcode");
        c.customerNumber = "C" + digits(9);
        c.accountNumber = digits(8);
        c.firstName = str(who, "firstName");
        c.lastName = str(who, "lastName");
        c.email = str(who, "email");
        c.dob = str(who, "dob");
        c.mobile = str(who, "mobile");
        c.landline = str(who, "landline");
        c.houseNumber = str(who, "houseNumber");
        c.street = str(who, "street");
        c.town = str(who, "town");
        c.postcode = str(who, "postcode");
        c.creditLimit = num(who, "creditLimit");
        c.openingBalance = num(who, "openingBalance");
        c.cashbackPerThousand = num(map(SEED, "cashback"), "perThousandSpent");
        c.cashbackCarriedOver = num(map(SEED, "cashback"), "carriedOver");
        if (who.get("entitlements") != null) c.entitlements.addAll((List<String>) who.get("entitlements"));
        defaultMarketing(c);
        for (Map<String, Object> card : list(SEED, "cards")) {
            newCard(c, (Boolean) card.get("primary"), (Boolean) card.get("pendingActivation"));
        }
        List<Map<String, Object>> shops = list(SEED, "shops");
        Random r = new Random(num(SEED, "shopChoiceSeed"));
        Map<String, Object> cycle = map(SEED, "statements");
        Map<String, Object> payment = map(cycle, "payment");
        Map<String, Object> fee = map(cycle, "fee");
        int statements = count(cycle, "count");
        LocalDate end = today.minusDays(num(cycle, "lastEndsDaysAgo"));
        LocalDate first = end.minusMonths(statements);
        for (int m = 0; m < statements; m++) {
            LocalDate start = first.plusMonths(m).plusDays(1);
            LocalDate stop = first.plusMonths(m + 1);
            for (int i = 0; i < count(cycle, "purchases"); i++) {
                Map<String, Object> s = shops.get(r.nextInt(shops.size()));
                addTxn(c, "transaction", str(s, "description"), num(s, "amount"), start.plusDays(2 + i * 5), null);
            }
            addTxn(c, "credit", str(payment, "description"), num(payment, "amount"), start.plusDays(num(payment, "day")), null);
            if (m == count(fee, "statement") - 1) {
                addTxn(c, "fee", str(fee, "description"), num(fee, "amount"), start.plusDays(num(fee, "day")), null);
            }
            closeStatement(c, start, stop);
        }
        for (int i = 0; i < count(SEED, "purchasesSinceStatement"); i++) {
            Map<String, Object> s = shops.get(r.nextInt(shops.size()));
            LocalDate d = end.plusDays(1 + i * 2);
            addTxn(c, "transaction", str(s, "description"), num(s, "amount"), d, null);
        }
        Map<String, Object> pending = map(SEED, "pendingTransaction");
        Txn p = addTxn(c, "pending", str(pending, "description"), num(pending, "amount"), today, null);
        p.posted = null;
        Map<String, Object> held = map(SEED, "pendingAuthorisation");
        Pending auth = new Pending();
        auth.id = nextId("AUTH");
        auth.merchant = str(held, "merchant");
        auth.amount = num(held, "amount");
        auth.time = LocalDateTime.now().minusMinutes(num(held, "minutesAgo"));
        auth.pan = "************" + c.primaryCard().lastFour();
        c.pendingAuths.add(auth);
        Map<String, Object> notice = map(cycle, "message");
        for (Statement s : c.statements) {
            Message msg = new Message();
            msg.id = nextId("DOC");
            msg.type = str(notice, "type");
            msg.title = str(notice, "title") + s.end.getMonth().toString().charAt(0)
                    + s.end.getMonth().toString().substring(1).toLowerCase() + " " + s.end.getYear();
            msg.text = str(notice, "text");
            msg.date = s.end.plusDays(1);
            msg.read = s != c.lastStatement();
            c.inbox.add(msg);
        }
        for (Map<String, Object> l : list(SEED, "letters")) {
            Message letter = new Message();
            letter.id = nextId("DOC");
            letter.type = str(l, "type");
            letter.title = str(l, "title");
            letter.text = str(l, "text");
            letter.date = today.minusDays(num(l, "daysAgo"));
            c.inbox.add(letter);
        }
        return c;
    }
}
