// Stand-in server for the app's backends, used by the start command and the tests: this file serves
// the mobile API (the paths of ApiServiceFactory.ApiService). Answers use the JSON field names of the
// app's checked-in Moshi adapters; money is in pounds where the app's field is a Float or Double and
// in pence where it is an Int (account/details: in pence where account.AccountSummary divides by 100). It is not the real service.
package stubbackend;

import static stubbackend.StubBackend.ApiError;
import static stubbackend.StubBackend.Req;
import static stubbackend.StubBackend.bad;
import static stubbackend.StubBackend.iso;
import static stubbackend.StubBackend.m;
import static stubbackend.StubBackend.notFound;
import static stubbackend.StubBackend.ok;
import static stubbackend.StubBackend.pence;
import static stubbackend.StubBackend.pounds;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.Period;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import stubbackend.StubState.Card;
import stubbackend.StubState.Customer;
import stubbackend.StubState.Message;
import stubbackend.StubState.Statement;
import stubbackend.StubState.Token;
import stubbackend.StubState.Txn;

final class MobileApi {
    private MobileApi() {}

    static final String FIRST = "first", PART = "part", FULL = "full";

    // ------------------------------------------------------------------ auth helpers

    static Token token(StubState s, Req r, String... kinds) {
        String bearer = r.bearer();
        Token t = bearer == null ? null : s.tokens.get(bearer);
        if (t == null) throw new ApiError(401, "UnauthorisedException", "Missing or unknown access token");
        if (t.expired()) throw new ApiError(401, "UnauthorisedException", "The access token has expired");
        if (kinds.length > 0 && !Arrays.asList(kinds).contains(t.kind)) {
            throw new ApiError(403, "UnauthorisedException", "This token may not call " + r.path);
        }
        return t;
    }

    /** The customer of a fully signed-in session. */
    static Customer customer(StubState s, Req r) { return token(s, r, FULL).customer; }

    static Map<String, Object> session(Token t) {
        return m("accessToken", t.access, "tokenType", "Bearer", "expiresIn", t.lifetime, "refreshToken", t.refresh,
                "expiryDate", null);
    }

    static Map<String, Object> challenge(StubState s, Customer c) {
        if (c.passcode == null) throw bad("No passcode has been set for this account");
        TreeSet<Integer> pick = new TreeSet<>();
        while (pick.size() < 3) pick.add(1 + s.random.nextInt(c.passcode.length()));
        String key = c.customerNumber + "-" + s.randomHex(8);
        s.challenges.put(key, pick.stream().mapToInt(Integer::intValue).toArray());
        return m("passcodeIndexesKey", key, "passcodeLength", c.passcode.length(), "requiredPasscodeIndexes", new ArrayList<>(pick));
    }

    /** True when the passcodeDetails give the digits of the customer's passcode at exactly the positions asked. */
    static boolean passcodeMatches(StubState s, Customer c, Req r) {
        String key = r.need("passcodeIndexesKey");
        int[] asked = s.challenges.get(key);
        if (asked == null || !key.startsWith(c.customerNumber + "-")) throw bad("Unknown passcode challenge");
        List<Object> given = r.list("passcodeDetails");
        if (given.size() != asked.length) return false;
        for (Object o : given) {
            Map<?, ?> d = (Map<?, ?>) o;
            int pos, digit;
            try {
                pos = Integer.parseInt(StubBackend.text(d.get("key")));
                digit = Integer.parseInt(StubBackend.text(d.get("value")));
            } catch (RuntimeException e) {
                return false;
            }
            if (Arrays.stream(asked).noneMatch(p -> p == pos) || c.passcode.charAt(pos - 1) - '0' != digit) return false;
        }
        s.challenges.remove(key);
        return true;
    }

    /** Checks the passcode answer; a wrong one costs an attempt and the last one locks the passcode. */
    static void checkPasscode(StubState s, Customer c, Req r) {
        if (c.locked) throw new ApiError(403, "AccountPasscodeLockedException", "The passcode is locked");
        if (!passcodeMatches(s, c, r)) {
            if (--c.passcodeAttempts <= 0) {
                c.locked = true;
                throw new ApiError(403, "AccountPasscodeLockedException", "The passcode is locked");
            }
            throw new ApiError(400, "InvalidRequestException", "Incorrect passcode digits").remaining(c.passcodeAttempts);
        }
        c.passcodeAttempts = 3;
        c.biometricAttempts = 3;
    }

    /** The last four digits, which the app shows after its own mask. */
    static String lastDigits(String number) {
        return number == null ? null : number.substring(Math.max(0, number.length() - 4));
    }

    // ------------------------------------------------------------------ account helpers

    static Statement statement(Customer c, String idOrOccurrence) {
        for (Statement st : c.statements) {
            if (st.id.equals(idOrOccurrence) || st.occurrenceId.equals(idOrOccurrence)) return st;
        }
        throw notFound("Unknown statement " + idOrOccurrence);
    }

    static Map<String, Object> txn(Txn t) {
        return m("category", t.category, "description", t.description, "amount", pounds(t.amount), "effectiveDate",
                iso(t.effective) + "+00:00", "postDate", t.posted == null ? null : iso(t.posted) + "+00:00", "referenceNbr", t.ref,
                "exchangeRate", t.exchangeRate, "bnplFlag", t.bnpl); // dates with the offset the app's transaction rows parse
    }

    static boolean overdue(StubState s, Customer c) {
        Statement st = c.lastStatement();
        return st != null && s.today.isAfter(st.due) && c.minimumDue() > 0;
    }

    static long lastStatementBalance(Customer c) {
        Statement st = c.lastStatement();
        return st == null ? 0 : c.statementBalance(st);
    }

    static long directDebitAmount(Customer c) {
        if (c.directDebit == null) return 0;
        switch (c.directDebit.amountType) {
            case "fullBalance": return Math.max(0, lastStatementBalance(c));
            case "fixedPayment": return Math.max(c.minimumDue(), pence(c.directDebit.otherAmount));
            case "boostedPayment": return c.minimumDue() + pence(c.directDebit.otherAmount);
            default: return c.minimumDue();
        }
    }

    static void applyPayment(StubState s, Customer c, long amount, String description) {
        s.addTxn(c, "credit", description, -amount, s.today, null);
    }

    static boolean validBank(String account, String sortCode) {
        String a = account == null ? "" : account.replaceAll("[\\s-]", "");
        String sc = sortCode == null ? "" : sortCode.replaceAll("[\\s-]", "");
        return a.matches("\\d{8}") && sc.matches("\\d{6}") && !a.matches("0+") && !sc.matches("0+");
    }

    static byte[] statementPdf(Customer c, Statement st) {
        List<String> lines = new ArrayList<>(List.of(c.fullName(), "Account " + c.accountNumber,
                "Statement period " + st.start + " to " + st.end, ""));
        for (Txn t : c.txns) {
            if (st.id.equals(t.statementId)) lines.add(t.effective + "  " + t.description + "  " + String.format("%.2f", pounds(t.amount)));
        }
        lines.add("");
        lines.add(String.format("Previous balance %.2f", pounds(st.previousBalance)));
        lines.add(String.format("Statement balance %.2f", pounds(c.statementBalance(st))));
        lines.add(String.format("Minimum payment %.2f due %s", pounds(st.minimumPayment), st.due));
        return Pdf.of("Statement " + st.end, lines);
    }

    static byte[] messagePdf(Customer c, Message msg) {
        if (msg.type.equals("Statement")) {
            for (Statement st : c.statements) if (st.end.plusDays(1).equals(msg.date)) return statementPdf(c, st);
        }
        return Pdf.of(msg.title, List.of("Dear " + c.fullName() + ",", "", msg.text, "", "Dated " + msg.date));
    }

    static Message message(Customer c, String id) {
        for (Message msg : c.inbox) if (msg.id.equals(id)) return msg;
        throw notFound("Unknown document " + id);
    }

    /** An interstitial's third (tertiary) link: with no deep link the app's close button dismisses it for good. */
    static final Map<String, Object> NO_THANKS = m("order", 2, "name", "No thanks", "deepLink", "");

    /** The notices that apply now and are not dismissed: banners first, then interstitials. Their links are in
     * the form the app expands, mobilelink://<brand>/<path>, for the brand the app names in its X-App-Brand header. */
    static List<Map<String, Object>> notices(Customer c, String brand) {
        List<Map<String, Object>> all = new ArrayList<>();
        String link = "mobilelink://" + brand + "/";
        Statement st = c.lastStatement();
        for (Message msg : c.inbox) {
            if (st != null && !msg.read && msg.type.equals("Statement") && msg.date.equals(st.end.plusDays(1))) {
                all.add(banner("statement-" + st.id, "Your new statement is ready", "See what you spent up to " + st.end.format(java.time.format.DateTimeFormatter.ofPattern("dd MMM yyyy", java.util.Locale.UK)), true, 1,
                        "View statement", link + "transactions-and-statements"));
            }
        }
        for (Card card : c.cards) {
            if (card.pendingActivation && !card.blocked) {
                all.add(banner("activate-" + card.id, "Activate your new card", "Your card ending " + card.lastFour()
                        + " is ready to activate", false, 0, "Activate card", link + "my-card/card-activation"));
            }
        }
        if (c.delivery.equals("paper")) {
            all.add(banner("paperless", "Go paperless", "Get your statements in the app", true, 2, "Choose",
                    link + "messages-and-settings/account-settings"));
        }
        if (c.directDebit == null) {
            all.add(m("kind", "interstitial", "interstitialId", "direct-debit", "heading", "Never miss a payment",
                    "subHeading", "Set up a Direct Debit", "content", "Pay at least your minimum payment automatically each month.",
                    "actionLinks", List.of(m("order", 0, "name", "Set up Direct Debit", "deepLink", link + "payments-and-transfers/direct-debit"), NO_THANKS),
                    "isDismissible", true));
        }
        if (!c.coachRegistered) {
            all.add(m("kind", "interstitial", "interstitialId", "credit-coach", "heading", "Meet your credit coach",
                    "subHeading", "See your credit score for free", "content", "Check your score and learn how to improve it.",
                    "actionLinks", List.of(m("order", 0, "name", "Get started", "deepLink", link + "credit-coach"), NO_THANKS),
                    "isDismissible", true));
        }
        all.removeIf(n -> c.dismissed.contains(n.getOrDefault("id", n.get("interstitialId"))));
        return all;
    }

    static Map<String, Object> banner(String id, String title, String content, boolean dismissible, int priority,
                                      String action, String link) {
        return m("kind", "banner", "id", id, "title", title, "content", content, "isDismissible", dismissible,
                "priority", priority, "actionLink", m("order", 1, "name", action, "deepLink", link));
    }

    static Map<String, Object> strip(Map<String, Object> n) {
        Map<String, Object> copy = new java.util.LinkedHashMap<>(n);
        copy.remove("kind");
        return copy;
    }

    static void completeFasterPayment(StubState s, StubState.FasterPayment fp, boolean approve) {
        if (!fp.status.equals("PaymentPending")) return;
        if (approve && fp.amount <= fp.customer.balance()) {
            applyPayment(s, fp.customer, fp.amount, "FASTER PAYMENT " + fp.reference);
            fp.status = "PaymentSuccessful";
        } else {
            fp.status = "PaymentFailed";
        }
        fp.date = LocalDateTime.now();
    }

    static int creditScore(Customer c, long balance, boolean lateFee) {
        double utilisation = c.creditLimit == 0 ? 1 : Math.max(0, (double) balance / c.creditLimit);
        int score = 700 - (int) Math.round(utilisation * 200) - (lateFee ? 60 : 0);
        for (Txn t : c.txns) if (t.category.equals("credit")) score += 5;
        return Math.max(300, Math.min(999, score));
    }

    static boolean lateFee(Customer c, String statementIdOrAll) {
        for (Txn t : c.txns) {
            if (t.category.equals("fee") && (statementIdOrAll == null || statementIdOrAll.equals(t.statementId))) return true;
        }
        return false;
    }

    // ------------------------------------------------------------------ endpoints

    static void register(StubBackend b) {
        StubState s = b.state;

        // --- start-up configuration
        b.on("", "GET", "discovery", r -> {
            for (String q : new String[] {"hardwareId", "osVariant", "osVersion", "deviceModel"}) {
                if (r.query.getOrDefault(q, "").isBlank()) throw new ApiError(400, "InvalidParametersException", "Missing " + q);
            }
            String api = b.baseUrl(), web = b.webUrl();
            Map<String, Object> endpoints = m("GetAccountUrl", "account/details",
                    "ValidateCardAccountForRegistrationUrl", web + "register", "ValidateCardAccountUrl", web + "register",
                    "SignInByUsernamePasswordUrl", "signinbyusernamepassword", "SignInByTokenPasscodeUrl", "signinbytokenpasscode",
                    "GetPasscodeDigitsUrl", "getpasscodedigits", "RefreshTokenUrl", "refreshtoken", "SignInBiometric", "signinbiometric",
                    "AuthorizationCode", "authorizationcode", "IdTokenByAuthorizationCode", "idtokenbyauthorizationcode",
                    "CreateDeviceUrl", "device/createdevice", "UserStatusUrl", web + "user-status",
                    "CheckUsernameUrl", "verifyusername", "RegisterAccountUrl", web + "register");
            String[][] menu = {{"help", "Help and support", "help/help-and-support"}, {"faqs", "FAQs", "help/faqs"},
                {"complaints", "Complaints", "help/complaints"}, {"terms", "Terms and conditions", "terms-and-conditions"},
                {"privacy", "Privacy policy", "privacy-policy"}};
            List<Object> items = new ArrayList<>(), links = new ArrayList<>();
            for (int i = 0; i < menu.length; i++) {
                items.add(m("key", menu[i][0], "displayName", menu[i][1], "link", menu[i][2], "position", i + 1,
                        "entitlements", List.of(), "childElements", null));
                links.add(m("key", menu[i][0], "displayName", menu[i][1], "link", menu[i][2], "appComponent", "webview"));
            }
            return ok(m("serviceConfiguration", m("baseUrl", api, "endpoints", endpoints),
                    "menuConfiguration", m("baseUrl", web, "menuItems", items),
                    "webViewRedirectLinksConfiguration", m("baseUrl", web, "hyperLinkItems", links)));
        });
        b.on("", "GET", "features/getmobilefeatures", r -> {
            String platform = r.header("X-App-DevicePlatform");
            if (platform == null || platform.isBlank()) throw new ApiError(400, "InvalidParametersException", "Missing device platform");
            if (s.brandClosed()) throw new ApiError(410, "BrandClosed", "The brand closed on " + s.brandClosesOn);
            List<Object> toggles = new ArrayList<>();
            s.features.forEach((k, v) -> toggles.add(m("name", k, "enabled", v)));
            return ok(m("payloadVersion", r.query.getOrDefault("payloadversion", "v1"), "configuration", m("featureToggleList", toggles)));
        });
        b.on("", "GET", "features/getfeatures", r -> {
            customer(s, r);
            return StubBackend.json(m("promotionalFinance", s.features.getOrDefault("promotionalFinance", false),
                    "ddImprovements", s.features.getOrDefault("ddImprovements", false),
                    "transactionNotifications", s.features.getOrDefault("transactionNotifications", false),
                    "redeemVoucherExtension", s.features.getOrDefault("redeemVoucherExtension", false)));
        });

        // --- sign-in
        b.on("", "POST", "verifyusername", r -> {
            Customer c = s.customers.get(r.need("username").toLowerCase());
            if (c == null) throw new ApiError(400, "InvalidRequestException", "No account with that username");
            String refused = Map.of("suspended", "AccountSuspendedException", "blocked", "AccountBlockedException",
                    "deregistered", "UserDeregisteredException").get(c.status);
            if (refused != null) throw new ApiError(403, refused, "The account is " + c.status);
            if (c.locked) throw c.storeCard ? new ApiError(403, "AccountPasscodeLockedException", "The passcode is locked")
                    : new ApiError(403, "AccountLockedException", "The account is locked"); // store card: its passcode; else the account
            String device = r.str("deviceId") != null ? r.str("deviceId") : r.header("X-App-DeviceId");
            Token t = s.issue(FIRST, c, null, device);
            Map<String, Object> ch = challenge(s, c);
            return ok(m("accessToken", t.access, "expiresIn", t.lifetime, "tokenType", "Bearer", "refreshToken", t.refresh,
                    "strongCustomerAuthentication", !c.storeCard,
                    "mobile", lastDigits(c.mobile), "landline", lastDigits(c.landline), "passcodeChallenge", ch.get("requiredPasscodeIndexes"),
                    "passcodeIndexesKey", ch.get("passcodeIndexesKey"), "passcodeLength", ch.get("passcodeLength")));
        });
        b.on("", "POST", "signinbyusernamepassword", r -> {
            Customer c = s.customers.get(r.need("username").toLowerCase());
            if (c == null) throw new ApiError(404, "AccountNotFoundException", "No account with that username");
            if (c.passwordAttempts <= 0) throw new ApiError(403, "AccountPasswordLockedException", "The password is locked");
            if (!c.password.equals(r.str("password"))) {
                if (--c.passwordAttempts <= 0) throw new ApiError(403, "AccountPasswordLockedException", "The password is locked");
                throw new ApiError(400, "InvalidRequestException", "Incorrect username or password").remaining(c.passwordAttempts);
            }
            c.passwordAttempts = 3;
            Token t = s.issue(FIRST, c, null, r.header("X-App-DeviceId"));
            t.passwordChecked = true;
            return ok(session(t));
        });
        b.on("", "GET", "getpasscodedigits", r -> ok(challenge(s, token(s, r, FIRST, PART).customer)));
        b.on("", "GET", "getpasscodechallengestepup", r -> ok(challenge(s, token(s, r).customer)));
        b.on("", "POST", "otp/send", r -> {
            Customer c = token(s, r, FIRST, PART).customer;
            String type = r.need("phoneNumberType");
            String phone = type.equalsIgnoreCase("landline") ? c.landline : c.mobile;
            if (phone == null) throw bad("No " + type + " number on the account");
            StubState.Otp otp = new StubState.Otp();
            otp.customer = c;
            otp.phone = phone;
            otp.code = s.digits(6);
            otp.expiresAt = System.currentTimeMillis() + 300_000;
            String sessionData = s.randomHex(16);
            s.otps.put(sessionData, otp);
            s.send(phone, "Your security code is " + otp.code, otp.code);
            return ok(m("canResend", true, "sessionData", sessionData));
        });
        b.on("", "POST", "otp/resend", r -> {
            Customer c = token(s, r, FIRST, PART).customer;
            String sessionData = r.need("sessionData");
            StubState.Otp otp = s.otps.get(sessionData);
            if (otp == null || otp.customer != c) throw bad("Unknown security code session");
            if (otp.resends <= 0) throw bad("No more codes can be sent");
            otp.resends--;
            otp.code = s.digits(6);
            otp.attemptsLeft = 3;
            otp.expiresAt = System.currentTimeMillis() + 300_000;
            s.send(otp.phone, "Your security code is " + otp.code, otp.code);
            return ok(m("canResend", otp.resends > 0, "sessionData", sessionData));
        });
        b.on("", "POST", "signinbypasscodeotptoken", r -> {
            Token first = token(s, r, FIRST);
            Customer c = first.customer;
            StubState.Otp otp = s.otps.get(r.need("sessionData"));
            if (otp == null || otp.customer != c) throw bad("Unknown security code session");
            if (System.currentTimeMillis() > otp.expiresAt) throw bad("The security code has expired");
            if (!otp.code.equals(java.util.Objects.toString(r.str("otp"), "").trim())) { // an empty code is a wrong code
                if (--otp.attemptsLeft <= 0) s.otps.values().remove(otp);
                throw new ApiError(400, "InvalidRequestException", "Incorrect security code").remaining(Math.max(0, otp.attemptsLeft));
            }
            checkPasscode(s, c, r);
            s.otps.values().remove(otp);
            s.revoke(first);
            return ok(m("boundToken", session(s.issue(FULL, c, null, first.deviceId)),
                    "partBoundToken", session(s.issue(PART, c, null, first.deviceId))));
        });
        b.on("", "POST", "signinbytokenpasscode", r -> {
            Token t = token(s, r, FIRST, PART);
            Customer c = t.customer;
            String device = r.str("deviceId") != null ? r.str("deviceId") : t.deviceId;
            if (t.kind.equals(FIRST) && (c.storeCard ? !t.passwordChecked : device == null || !c.devices.contains(device))) {
                throw bad(c.storeCard ? "The password is needed first" : "Strong customer authentication is needed on this device");
            }
            checkPasscode(s, c, r);
            return ok(session(s.issue(FULL, c, null, device)));
        });
        b.on("", "POST", "signinbiometric", r -> {
            Customer c = token(s, r, FULL, PART).customer;
            String device = r.str("deviceId") != null ? r.str("deviceId") : r.header("X-App-DeviceId");
            return ok(m("isSuccessful", device != null && c.devices.contains(device) && c.biometricAttempts > 0 && !c.locked));
        });
        b.on("", "POST", "device/updatebiometricfailure", r -> {
            Customer c = token(s, r).customer;
            c.biometricAttempts = Math.max(0, c.biometricAttempts - 1);
            return ok(m("remainingAttempts", c.biometricAttempts));
        });
        b.on("", "POST", "device/updatebiometricfailurestepup", r -> {
            Customer c = token(s, r).customer;
            c.biometricAttempts = Math.max(0, c.biometricAttempts - 1);
            return ok(m("remainingAttempts", c.biometricAttempts));
        });
        b.on("", "POST", "device/createdevice", r -> {
            Customer c = customer(s, r);
            String device = r.str("deviceId") != null ? r.str("deviceId") : r.header("X-App-DeviceId");
            if (device == null || device.isBlank()) throw new ApiError(400, "InvalidParametersException", "Missing deviceId");
            c.devices.add(device);
            return ok(m("isSuccessful", true));
        });
        b.on("", "POST", "devicebinding/generate", r -> {
            Token t = token(s, r, FULL, PART);
            StubState.Binding bind = new StubState.Binding();
            bind.uniqueId = s.randomHex(16);
            bind.customer = t.customer;
            bind.expiresAt = System.currentTimeMillis() + 365L * 24 * 3600 * 1000;
            s.bindings.put(bind.uniqueId, bind);
            String device = r.header("X-App-DeviceId") != null ? r.header("X-App-DeviceId") : t.deviceId;
            if (device != null) t.customer.devices.add(device);
            return ok(m("uniqueId", bind.uniqueId, "expiryDate", iso(s.today.plusYears(1)),
                    "boundToken", s.issue(FULL, t.customer, null, device).access));
        });
        b.on("", "POST", "devicebinding/validate", r -> {
            Customer c = token(s, r).customer;
            StubState.Binding bind = s.bindings.get(r.need("uniqueId"));
            return ok(bind != null && bind.customer == c && bind.expiresAt > System.currentTimeMillis());
        });
        b.on("", "POST", "refreshtoken", r -> {
            Token old = s.refreshTokens.get(r.need("refreshToken"));
            if (old == null || old.customer == null || System.currentTimeMillis() > old.refreshExpiresAt) {
                throw new ApiError(401, "UnauthorisedException", "Unknown or expired refresh token");
            }
            s.revoke(old);
            return ok(session(s.issue(old.kind, old.customer, null, old.deviceId)));
        });
        b.on("", "POST", "logout", r -> {
            Token t = token(s, r);
            s.revoke(t);
            Token byRefresh = s.refreshTokens.get(r.str("token"));
            if (byRefresh != null && byRefresh.customer == t.customer) s.revoke(byRefresh);
            return ok(m("success", true, "tokenType", "Bearer", "error", null));
        });
        b.on("", "POST", "answerpasscodechallengestepup", r -> {
            Customer c = token(s, r).customer;
            if (c.locked) return ok(m("accountLocked", true, "success", false, "remainingAttempts", 0, "message", "The passcode is locked"));
            boolean right = passcodeMatches(s, c, r);
            if (right) c.passcodeAttempts = 3;
            else if (--c.passcodeAttempts <= 0) c.locked = true;
            return ok(m("accountLocked", c.locked, "success", right, "remainingAttempts", Math.max(0, c.passcodeAttempts),
                    "message", right ? null : "Incorrect passcode digits"));
        });
        b.on("", "POST", "authorizationcode", r -> {
            Customer c = customer(s, r);
            r.need("clientID");
            String code = s.randomHex(12);
            s.authCodes.put(code, c);
            return ok(m("code", code));
        });
        b.on("", "POST", "idtokenbyauthorizationcode", r -> {
            Customer c = s.authCodes.remove(StubBackend.parseForm(r.body).getOrDefault("code", ""));
            if (c == null) throw bad("Unknown or used authorisation code");
            long exp = System.currentTimeMillis() + s.tokenLifetimeSeconds * 1000L;
            return StubBackend.json(m("access_token", s.jwt(c.customerNumber, "chat", exp), "expires_in", s.tokenLifetimeSeconds,
                    "token_type", "Bearer", "id_token", s.jwt(c.customerNumber, "openid", exp)));
        });
        b.on("", "POST", "dalsalio/sendrequest", r -> {
            String device = r.header("X-App-DeviceId");
            boolean known = device != null && s.customers.values().stream().anyMatch(c -> c.devices.contains(device));
            String sessionId = r.str("sessionId");
            boolean noSession = sessionId == null || sessionId.isBlank();
            String ip = r.str("ipAddress");
            int score = (known ? 0 : 30) + (noSession ? 40 : 0) + (ip == null || ip.isBlank() ? 10 : 0);
            return ok(m("requestId", s.randomHex(8), "requestResult", "success", "unknownSession", noSession ? "yes" : "no",
                    "reviewStatus", score < 50 ? "pass" : "review", "riskRating", score < 30 ? "low" : score < 50 ? "medium" : "high",
                    "errorDetail", null, "sessionId", sessionId, "summaryRiskScore", score));
        });

        // --- account
        b.on("", "GET", "account/details", r -> {
            Customer c = customer(s, r);
            Card card = c.primaryCard();
            Statement st = c.lastStatement();
            long balance = c.balance();
            Txn lastPay = null;
            for (Txn t : c.txns) if (t.category.equals("credit")) lastPay = t;
            int unreadStatements = 0, unreadLetters = 0;
            for (Message msg : c.inbox) {
                if (!msg.read && msg.type.equals("Statement")) unreadStatements++;
                else if (!msg.read) unreadLetters++;
            }
            Map<String, Object> entitlements = m(); // as app.entitlements.UserEntitlements reads them
            for (String e : c.entitlements) entitlements.put(e, "allow");
            return ok(m("customer", m("customerNumber", c.customerNumber, "title", c.title, "fullName", c.fullName(),
                            "firstName", c.firstName, "middleName", null, "email", c.email, "dob", c.dob, "dateOfBirth", c.dob,
                            "homeTelephone", c.landline, "mobileTelephone", c.mobile,
                            "address", m("houseName", null, "houseNumber", c.houseNumber, "addressLine1", c.street, "addressLine2", null,
                                    "addressLine3", null, "city", c.town, "country", "GB", "postCode", c.postcode)),
                    "productDetails", m("apr", c.apr, "customerServiceNo", "0330 000 0000", "description", "Credit card",
                            "fullName", "Classic credit card", "isOwnBrand", true, "logoName", "logo"),
                    "accountNumber", c.accountNumber, "availableToSpend", c.available(),
                    "cardExpiry", card == null ? null : card.expiry, "cardExpiry2", null,
                    "cardNumber", card == null ? null : "************" + card.lastFour(), "creditLimit", c.creditLimit,
                    "currentBalance", balance, "currentBalanceRealTime", c.realTimeBalance(),
                    "cyclePointsRaw", 0, "cycleToDatePoints", 0, "isoverlimit", balance > c.creditLimit,
                    "lastPayment", lastPay == null ? null : -lastPay.amount,
                    "lastPaymentReceived", lastPay == null ? null : String.format("%.2f", pounds(-lastPay.amount)),
                    "lastPaymentReceivedDate", lastPay == null ? null : iso(lastPay.effective), "lifeToDatePointsRaw", 0,
                    "logo", "500", "nextMinimumPayment", c.minimumDue(),
                    "nextStatement", st == null ? null : iso(st.end.plusMonths(1)), "nextStatementDate", st == null ? null : iso(st.end.plusMonths(1)),
                    "org", "391", "paymentDue", String.format("%.2f", pounds(c.minimumDue())), "paymentDueDate", st == null ? null : iso(st.due),
                    "pointsNumberOfDecimals", 0, "registered", true, "entitlements", entitlements, "achAmountPaymentFlag", 0,
                    "boostAmount", 0, "creditLimitOffer", c.creditLimitOffer == null ? null : (int) (long) c.creditLimitOffer,
                    "creditLimitOfferExpiry", null, "creditLimitOfferExpiryDate", null, "currentBnplBalance", 0,
                    "currentNonBnplBalance", (int) balance, "currentPaymentDue", (int) c.minimumDue(), "dateLastCreditLimit", null,
                    "lastCreditLimit", null, "paymentFlag", 0, "paymentRequested", (int) c.minimumDue(), "recommendedExtraPayment", 0,
                    "totalInstalmentBalance", 0, "lastStatementDate", st == null ? null : iso(st.end),
                    "lastPaymentDate", lastPay == null ? null : iso(lastPay.effective), "nextPaymentDate", st == null ? null : iso(st.due),
                    "staffDiscount", null, "unstatementedTransactions", pounds(c.cycleSpend()),
                    "marketingConsent", c.marketing.values().stream().anyMatch(v -> v[1]), "isInCollections", false,
                    "isInPD36", false, "unreadStatementCount", unreadStatements, "unreadLetterCount", unreadLetters,
                    "isPaymentFreezeActive", false, "isPaymentMatchActive", false, "previousBrand", null,
                    "earnedSinceLastStatementDate", pounds(c.cashbackEarned()), "carriedOver", pounds(c.cashbackCarriedOver),
                    "totalCashback", pounds(c.cashbackEarned() + c.cashbackCarriedOver)));
        });
        b.on("", "GET", "account/fulldetails", r -> {
            Customer c = customer(s, r);
            Card card = c.primaryCard();
            Statement st = c.lastStatement();
            boolean od = overdue(s, c);
            return ok(m("blockCode1", card == null ? "" : card.blockCode, "blockCode2", "",
                    "pD36", m("on", false, "date", "", "cureDate", ""), "hasPromoPlan", false, "hasBnpl", false,
                    "isInCollectionsBilling", od, "accountNumber", c.accountNumber, "hasDirectDebit", c.directDebit != null,
                    "paymentDueDate", st == null ? null : iso(st.due)));
        });
        b.on("", "GET", "account/cvv", r -> {
            Card card = customer(s, r).primaryCard();
            if (card == null || card.blocked) throw bad("No active card");
            return ok(m("cvv", card.cvv));
        });
        b.on("", "GET", "account/getandroidopc", r -> {
            Customer c = customer(s, r);
            Card card = c.primaryCard();
            if (card == null || card.blocked) throw bad("No card to add to a wallet"); // one pending activation is activated by adding it
            String opc = Base64.getEncoder().encodeToString((card.number + "|" + card.expiry + "|" + card.embossedName + "|"
                    + s.randomHex(8)).getBytes(StandardCharsets.UTF_8));
            return ok(m("opc", opc, "lastFourDigits", card.lastFour(), "userAddress", m("name", c.fullName(), "phoneNumber", c.mobile,
                    "address1", c.houseNumber + " " + c.street, "address2", null, "countryCode", "GB", "locality", c.town,
                    "administrativeArea", "", "postalCode", c.postcode)));
        });
        b.on("", "GET", "account/accountsummarydetailed", r -> {
            Customer c = customer(s, r);
            Card card = c.primaryCard();
            Statement st = c.lastStatement();
            long balance = c.balance(), spend = c.cycleSpend();
            boolean od = overdue(s, c);
            double aprRate = Double.parseDouble(c.apr) / 100;
            List<Object> suggested = new ArrayList<>();
            if (od) {
                suggested.add(m("amount", pounds(c.minimumDue()), "type", "PASTDUE_ONLY"));
                suggested.add(m("amount", pounds(balance), "type", "FULL_BALANCE"));
            }
            boolean capOn = !c.capType.equals("none");
            String[] exp = card == null ? new String[] {"", ""} : card.expiry.split("/");
            return ok(m("cardNumber", card == null ? "" : "************" + card.lastFour(), "customerNumber", c.customerNumber,
                    "accountNumber", c.accountNumber, "customerEmbossedName", card == null ? c.fullName() : card.embossedName,
                    "customerSignatureName", c.fullName(), "cardExpiryMonth", exp[0], "cardExpiryYear", exp[1],
                    "creditLimit", pounds(c.creditLimit), "availableToSpend", pounds(c.creditLimit - balance - c.pendingTotal()),
                    "todaysDate", iso(s.today), "paymentDueDate", st == null ? null : iso(st.due), "balanceAmount", pounds(balance),
                    "currentNonBnplBalance", (int) balance, "currentPaymentDue", (int) c.minimumDue(), "boostPayment", 0,
                    "recommendedExtraPayment", 0.0, "interestOnBalanceAmount", pounds(Math.round(Math.max(0, balance) * aprRate / 12)),
                    "balanceRepaymentForDirectDebit", null, "directDebitAmount", c.directDebit == null ? null : pounds(directDebitAmount(c)),
                    "projectedInterest", pounds(Math.round(Math.max(0, balance - c.cyclePayments()) * aprRate / 12)),
                    "arrearsAmount", od ? pounds(c.minimumDue()) : 0.0, "lastStatementBalance", st == null ? null : pounds(lastStatementBalance(c)),
                    "apr", c.apr, "simpleAnnualRate", Math.round(aprRate * 1000) / 10.0,
                    "creditLimitIncreaseAmount", c.creditLimitOffer == null ? null : pounds(c.creditLimitOffer - c.creditLimit),
                    "currentCycleBillWasPaid", c.minimumDue() == 0, "isCustomerOverdue", od, "isCustomerDelinquent", false,
                    "isCustomerOnPaymentPlan", false, "currentCycleSpend", pounds(spend), "shouldShowSpendingCapUpsell", !capOn && spend > 0,
                    "typeOfSpendCap", c.capType, "spendCapAmount", pounds(c.capAmount), "spendCapReached", capOn && spend >= c.capAmount,
                    "spendCapExceededAmount", capOn ? pounds(Math.max(0, spend - c.capAmount)) : 0.0,
                    "cardFreezeFlag", card != null && card.frozen, "cardFreezeReason", card != null && card.frozen ? "userFreeze" : null,
                    "suggestedPayments", suggested, "currentRepayments", (int) c.cyclePayments()));
        });
        b.on("", "POST", "account/setspendcap", r -> {
            Customer c = customer(s, r);
            String type = r.need("typeOfCap").toLowerCase();
            if (!List.of("none", "soft", "hard").contains(type)) throw new ApiError(400, "InvalidParametersException", "Unknown cap type " + type);
            long cap = pence(r.num("capAmount"));
            if (!type.equals("none") && (cap < 5000 || cap > c.creditLimit - 5000)) {
                throw new ApiError(400, "InvalidParametersException", "The cap must be between 50 and the credit limit less 50");
            }
            c.capType = type;
            c.capAmount = type.equals("none") ? 0 : cap;
            return ok(m("capAmount", (int) (c.capAmount / 100)));
        });
        b.on("", "POST", "creditlimitincrease/requestcreditlimitincrease", r -> {
            Customer c = customer(s, r);
            Statement st = c.lastStatement();
            boolean eligible = c.balance() <= c.creditLimit && !overdue(s, c) && !(st != null && lateFee(c, st.id));
            if (eligible && c.creditLimitOffer == null) c.creditLimitOffer = c.creditLimit + Math.max(10_000, c.creditLimit / 400 * 100);
            return StubBackend.json(m("status", eligible ? 1 : 0, "offeredCreditLimit", eligible ? pounds(c.creditLimitOffer) : 0.0,
                    "data", eligible ? "We can offer you a new credit limit" : "We can't offer you a higher limit right now"));
        });

        // --- transactions and statements
        b.on("", "GET", "transactions/unstatemented", r -> {
            Customer c = customer(s, r);
            List<Object> out = new ArrayList<>();
            for (int i = c.txns.size() - 1; i >= 0; i--) if (c.txns.get(i).statementId == null) out.add(txn(c.txns.get(i)));
            return ok(out);
        });
        b.on("", "GET", "statements/statementdates", r -> {
            Customer c = customer(s, r);
            List<Object> out = new ArrayList<>();
            for (int i = c.statements.size() - 1; i >= 0; i--) {
                Statement st = c.statements.get(i);
                out.add(m("statementId", st.id, "occurenceId", st.occurrenceId, "startDate", iso(st.start) + "+00:00", "statementDate", iso(st.end) + "+00:00"));
            }
            return ok(out);
        });
        b.on("", "GET", "statements/{occurenceId}/transactions", r -> {
            Customer c = customer(s, r);
            Statement st = statement(c, r.params.get("occurenceId"));
            List<Object> out = new ArrayList<>();
            for (int i = c.txns.size() - 1; i >= 0; i--) if (st.id.equals(c.txns.get(i).statementId)) out.add(txn(c.txns.get(i)));
            return ok(out);
        });
        b.on("", "GET", "statements/{statementId}/overview", r -> {
            Customer c = customer(s, r);
            Statement st = statement(c, r.params.get("statementId"));
            long charges = 0, credits = 0;
            for (Txn t : c.txns) {
                if (!st.id.equals(t.statementId)) continue;
                if (t.amount > 0) charges += t.amount; else credits -= t.amount;
            }
            return ok(m("previousStatementBalance", pounds(st.previousBalance), "newTransactionsAndCharges", pounds(charges),
                    "paymentsAndCredits", pounds(credits), "statementBalance", pounds(c.statementBalance(st)), "hasPdfStatement", true));
        });
        b.on("", "POST", "pdfstatements/getstatement", r -> {
            Customer c = customer(s, r);
            return ok(Base64.getEncoder().encodeToString(statementPdf(c, statement(c, r.need("statementId")))));
        });
        b.on("", "GET", "transactions/authorisations", r -> {
            Customer c = customer(s, r);
            if (c.pendingAuths.isEmpty()) return ok(m("authorisationPendingTransaction", null));
            StubState.Pending p = c.pendingAuths.get(0);
            return ok(m("authorisationPendingTransaction", m("id", p.id, "merchantName", p.merchant, "amount", pounds(p.amount),
                    "amountAsInteger", (int) p.amount, "merchantCurrencyCode", p.currency,
                    "transactionDateTime", StubBackend.isoTime(p.time), "pan", p.pan)));
        });
        b.on("", "PATCH", "transactions/authorisations", r -> {
            Customer c = customer(s, r);
            String id = r.need("transactionId"), status = r.need("approvalStatus").toUpperCase();
            StubState.Pending p = c.pendingAuths.stream().filter(x -> x.id.equals(id)).findFirst().orElseThrow(() -> notFound("Unknown transaction " + id));
            if (!List.of("APPROVED", "DECLINED", "FAILED").contains(status)) throw new ApiError(400, "InvalidParametersException", "Unknown status " + status);
            c.pendingAuths.remove(p);
            if (status.equals("APPROVED")) {
                Card card = c.primaryCard();
                if (p.amount > c.available() || card == null || card.frozen) return ok("DECLINED");
                s.addTxn(c, "pending", p.merchant, p.amount, s.today, null).posted = null;
            }
            return ok(status);
        });

        // --- cards
        b.on("", "GET", "cardsactivation/cards", r -> {
            List<Object> out = new ArrayList<>();
            for (Card card : customer(s, r).cards) {
                if (!card.blocked) out.add(m("cardNumber", card.number, "isPrimary", card.primary,
                        "isPendingActivation", card.pendingActivation, "isFrozen", card.frozen));
            }
            return ok(m("cards", out));
        });
        b.on("", "GET", "cardsactivation/getcardsnumbers", r -> {
            List<Object> out = new ArrayList<>();
            for (Card card : customer(s, r).cards) {
                out.add(m("isActive", !card.blocked, "isBlocked", card.blocked, "isPrimary", card.primary,
                        "isPendingActivation", card.pendingActivation, "lastFourCardNumbers", Integer.parseInt(card.lastFour()),
                        "cardNumber", card.number, "blockCode", card.blockCode));
            }
            return ok(m("cards", out));
        });
        b.on("", "POST", "cardsactivation/activatecards", r -> {
            Customer c = customer(s, r);
            Card card = c.card(r.need("cardNumber"));
            if (card == null || card.blocked) throw bad("No card with that number can be activated");
            int n = card.pendingActivation ? 1 : 0;
            card.pendingActivation = false;
            return ok(m("cardsActivated", n));
        });
        for (String op : new String[] {"freezecard", "unfreezecard"}) {
            b.on("", "POST", "cardsactivation/" + op, r -> {
                Card card = customer(s, r).card(r.need("cardNumber"));
                if (card == null || card.blocked) throw bad("Unknown or blocked card");
                card.frozen = op.equals("freezecard");
                return ok(m("cardNumber", card.number, "isCardFrozen", card.frozen));
            });
        }
        b.on("", "GET", "cardsloststolen/getcardstoreportlostandstolen", r -> {
            Customer c = customer(s, r);
            List<Object> out = new ArrayList<>();
            for (Card card : c.cards) {
                if (!card.blocked) out.add(m("id", card.id, "lastFourCardNumbers", card.lastFour(), "embossedName1", card.embossedName,
                        "embossedName2", null, "isNew", card.isNew, "canBeReported", true, "isPrimary", card.primary));
            }
            return ok(out);
        });
        b.on("", "POST", "cardsloststolen/reportcardloststolen", r -> {
            Customer c = customer(s, r);
            String id = r.need("selectedCardId");
            Card card = c.cards.stream().filter(x -> x.id.equals(id) && !x.blocked).findFirst().orElseThrow(() -> notFound("Unknown card " + id));
            card.blocked = true;
            card.blockCode = "2".equals(r.str("reasonForReplacingCard")) ? "S" : "L";
            Card replacement = s.newCard(c, card.primary, true);
            Message letter = new Message();
            letter.id = s.nextId("DOC");
            letter.type = "Letter";
            letter.title = "Your replacement card";
            letter.text = "Your card ending " + card.lastFour() + " is cancelled. A new card ending " + replacement.lastFour()
                    + " is on its way" + (r.bool("isPinCompromised") ? " with a new PIN." : ".");
            letter.date = s.today;
            c.inbox.add(letter);
            return ok(m("cardReissued", true));
        });

        // --- payments
        b.on("", "POST", "payments", r -> {
            Customer c = customer(s, r);
            String account = r.need("cardAccountId");
            if (!account.equals(c.accountNumber) && !account.equals(c.customerNumber)) throw bad("Unknown card account");
            Object amountObj = r.json().get("amount");
            long amount;
            try {
                amount = Math.round(Double.parseDouble(StubBackend.text(amountObj instanceof Map ? ((Map<?, ?>) amountObj).get("value") : amountObj)));
            } catch (RuntimeException e) {
                throw new ApiError(400, "InvalidParametersException", "Missing amount");
            }
            if (amount <= 0) throw new ApiError(400, "MakePaymentException", "The amount must be more than zero");
            if (amount > c.balance()) throw new ApiError(400, "MakePaymentException", "The payment is more than the balance");
            Map<?, ?> card = r.json().get("payingCardDetails") instanceof Map ? (Map<?, ?>) r.json().get("payingCardDetails") : Map.of();
            String token = StubBackend.text(card.get("token")), number = StubBackend.text(card.get("payingCard"));
            Map<String, Object> saved = null;
            for (Map<String, Object> sc : c.savedCards) if (sc.get("savedCardToken").equals(token)) saved = sc;
            if (saved == null) {
                String digits = number == null ? "" : number.replaceAll("\\D", "");
                String cvv = String.valueOf(card.get("CVV"));
                int year, month;
                try {
                    year = Integer.parseInt(StubBackend.text(card.get("expiryYear")));
                    month = Integer.parseInt(StubBackend.text(card.get("expiryMonth")));
                } catch (RuntimeException e) {
                    throw new ApiError(400, "MakePaymentException", "Card expiry is missing");
                }
                if (year < 100) year += 2000;
                boolean expired = LocalDate.of(year, Math.max(1, Math.min(12, month)), 1).plusMonths(1).isBefore(s.today.plusDays(1));
                if (digits.length() < 12 || !StubState.luhn(digits.substring(0, digits.length() - 1)).equals(digits)
                        || !cvv.matches("\\d{3,4}") || expired) {
                    throw new ApiError(400, "MakePaymentException", "The card was declined");
                }
                number = digits;
            } else {
                number = (String) saved.get("cardIssuerBin") + "000000" + saved.get("lastFourDigits");
            }
            StubState.Payment p = new StubState.Payment();
            p.sessionId = s.randomHex(12);
            p.pspSessionId = s.randomHex(12);
            p.secret = s.randomHex(16);
            p.reference = s.nextId("PAY");
            p.amount = amount;
            p.customer = c;
            p.scheme = number.startsWith("5") || number.startsWith("2") ? "masterCard" : "visa";
            p.saveResult = "cardSavenotRequested";
            if (saved == null && Boolean.TRUE.equals(card.get("saveCard"))) {
                String last4 = number.substring(number.length() - 4), expiry = card.get("expiryMonth") + "/" + card.get("expiryYear");
                boolean dup = c.savedCards.stream().anyMatch(x -> x.get("lastFourDigits").equals(last4) && x.get("expiryDate").equals(expiry));
                if (!dup) {
                    c.savedCards.add(m("savedCardToken", s.randomHex(12), "lastFourDigits", last4, "cardIssuerBin", number.substring(0, 6),
                            "isDefault", c.savedCards.isEmpty() || Boolean.TRUE.equals(card.get("defaultCard")), "cardScheme", p.scheme,
                            "expiryDate", expiry));
                }
                p.saveResult = dup ? "duplicateCard" : "cardSaved";
            }
            if (amount >= 50_000) {
                p.status = "3DSAuthentication";
            } else {
                p.status = "PaymentAuthorized";
                applyPayment(s, c, amount, "PAYMENT RECEIVED - THANK YOU");
            }
            s.payments.put(p.sessionId, p);
            return ok(payment(p));
        });
        b.on("", "GET", "payments/sessions/{sessionId}", r -> {
            Customer c = customer(s, r);
            StubState.Payment p = s.payments.get(r.params.get("sessionId"));
            if (p == null || p.customer != c) throw notFound("Unknown payment session");
            if (p.status.equals("3DSAuthentication")) {
                if (p.amount > c.balance()) throw new ApiError(400, "MakePaymentException", "The payment is more than the balance");
                p.status = "PaymentAuthorized";
                applyPayment(s, c, p.amount, "PAYMENT RECEIVED - THANK YOU");
            }
            return ok(payment(p));
        });
        b.on("", "GET", "fasterpayments/getpaymentamounts", r -> {
            Customer c = customer(s, r);
            Statement st = c.lastStatement();
            List<Object> amounts = new ArrayList<>();
            long min = c.minimumDue(), stmt = Math.max(0, lastStatementBalance(c) - c.cyclePayments()), bal = c.balance();
            if (min > 0) amounts.add(m("amount", pounds(min), "amountType", "contractualMinimum"));
            if (min > 0) amounts.add(m("amount", pounds(min), "amountType", "requested"));  // what the statement asks for, as paymentRequested
            if (stmt > 0) amounts.add(m("amount", pounds(stmt), "amountType", "statementBalance"));
            if (bal > 0) amounts.add(m("amount", pounds(bal), "amountType", "currentBalance"));
            return ok(m("nextPaymentDueDate", st == null ? null : iso(st.due), "amounts", amounts));
        });
        b.on("", "POST", "fasterpayments/createpayment", r -> {
            Customer c = customer(s, r);
            if (!"GBP".equalsIgnoreCase(r.need("currency"))) throw new ApiError(400, "MakePaymentException", "Only GBP payments are accepted");
            long amount = pence(r.num("amount"));
            if (amount <= 0) throw new ApiError(400, "MakePaymentException", "The amount must be more than zero");
            if (amount > c.balance()) throw new ApiError(400, "MakePaymentException", "The payment is more than the balance");
            StubState.FasterPayment fp = new StubState.FasterPayment();
            fp.id = s.randomHex(10);
            fp.reference = s.nextId("FP");
            fp.amount = amount;
            fp.customer = c;
            fp.date = LocalDateTime.now();
            s.fasterPayments.put(fp.id, fp);
            return ok(m("status", fp.status, "responseUrl", b.baseUrl() + "bank/authorise/" + fp.id, "paymentId", fp.id));
        });
        b.on("", "GET", "fasterpayments/retrievepaymentstatus", r -> {
            Customer c = customer(s, r);
            StubState.FasterPayment fp = s.fasterPayments.get(r.query.getOrDefault("paymentId", ""));
            if (fp == null || fp.customer != c) throw notFound("Unknown payment");
            return ok(m("paymentId", fp.id, "status", fp.status, "paymentReference", fp.reference,
                    "paymentDate", StubBackend.isoTime(fp.date), "amount", pounds(fp.amount)));
        });

        // --- direct debits
        b.on("", "GET", "directdebit/directdebitdetails", r -> {
            Customer c = customer(s, r);
            StubState.DirectDebit dd = c.directDebit;
            Statement st = c.lastStatement();
            java.time.format.DateTimeFormatter shown = java.time.format.DateTimeFormatter.ofPattern("dd MMM yyyy", java.util.Locale.UK);  // the app shows these two dates as sent
            return ok(m("accountName", dd == null ? c.fullName() : dd.accountName, "accountNumber", dd == null ? null : dd.accountNumber,
                    "sortCode", dd == null ? null : dd.sortCode, "amountType", dd == null ? "minimumPayment" : dd.amountType,
                    "otherAmount", dd == null ? 0.0 : dd.otherAmount, "exists", dd != null, "hasAuthorised", dd != null && dd.authorised,
                    "hasPromoPlan", false, "startDate", dd == null ? null : iso(dd.start), "interimPayments", false,
                    "paymentRequested", pounds(c.minimumDue()), "dueDate", (st == null ? s.today.plusDays(25) : st.due).format(shown),
                    "balance", pounds(c.balance()), "issuedDate", (st == null ? s.today : st.end).format(shown)));
        });
        b.on("", "POST", "directdebit/validatebankdetails", r -> {
            customer(s, r);
            return ok(validBank(r.str("bankAccountNumber"), r.str("sortCode")));
        });
        b.on("", "PUT", "directdebit/updatedirectdebit", r -> {
            Customer c = customer(s, r);
            String type = r.str("amountType");
            double other = r.str("otherAmount") == null ? 0 : r.num("otherAmount");
            if (!validBank(r.str("bankAccountNumber"), r.str("sortCode"))
                    || !List.of("minimumPayment", "fixedPayment", "fullBalance", "boostedPayment").contains(type)
                    || (type.equals("fixedPayment") && pence(other) < c.minimumDue())) {
                return ok("failure");
            }
            setDirectDebit(s, c, c.fullName(), r.str("bankAccountNumber"), r.str("sortCode"), type, other);
            Statement st = c.lastStatement();
            boolean inCycle = st == null || ChronoUnit.DAYS.between(s.today, st.due) >= 10;
            return ok(inCycle ? "successWithinPaymentCycle" : "successOutwithPaymentCycle");
        });
        b.on("", "PUT", "directdebit", r -> {
            Customer c = customer(s, r);
            String type = r.str("amountType") == null ? "minimumPayment" : r.str("amountType");
            if (!validBank(r.str("accountNumber"), r.str("sortCode"))) throw new ApiError(400, "InvalidParametersException", "Invalid bank details");
            if (!List.of("minimumPayment", "fixedPayment", "fullBalance", "boostedPayment").contains(type)) {
                throw new ApiError(400, "InvalidParametersException", "Unknown amount type " + type);
            }
            String name = r.str("accountName") == null ? c.fullName() : r.str("accountName");
            setDirectDebit(s, c, name, r.str("accountNumber"), r.str("sortCode"), type, r.str("otherAmount") == null ? 0 : r.num("otherAmount"));
            return ok(true);
        });
        b.on("", "DELETE", "directdebit/cancel", r -> {
            Customer c = customer(s, r);
            if (c.directDebit == null) throw bad("There is no Direct Debit to cancel");
            c.directDebit = null;
            return ok(true);
        });

        // --- preferences
        b.on("", "POST", "preference/getmarketingpref", r -> {
            Customer c = customer(s, r);
            if (!c.customerNumber.equals(r.need("customerNumber"))) throw notFound("Unknown customer number");
            List<Object> events = new ArrayList<>();
            c.marketing.forEach((type, v) -> events.add(m("type", type, "push", v[0], "email", v[1], "sms", v[2], "inbox", v[3])));
            return ok(m("events", events));
        });
        b.on("", "POST", "preference/updatemarketingpref", r -> {
            Customer c = customer(s, r);
            if (!c.customerNumber.equals(r.need("customerNumber"))) throw notFound("Unknown customer number");
            int n = 0;
            for (Object o : r.list("events")) {
                Map<?, ?> e = (Map<?, ?>) o;
                String type = StubBackend.text(e.get("type"));
                if (!c.marketing.containsKey(type)) throw new ApiError(400, "InvalidParametersException", "Unknown preference " + type);
                c.marketing.put(type, new boolean[] {Boolean.TRUE.equals(e.get("push")), Boolean.TRUE.equals(e.get("email")),
                    Boolean.TRUE.equals(e.get("sms")), Boolean.TRUE.equals(e.get("inbox"))});
                n++;
            }
            c.widgetsDone.add("alertsAndNotifications");
            return ok(m("item", "Updated " + n + " preferences"));
        });
        b.on("", "GET", "preference/getstatementdeliverypref", r -> ok(customer(s, r).delivery));
        b.on("", "POST", "preference/updatestatementdeliverypref", r -> {
            Customer c = customer(s, r);
            String pref = r.need("deliveryPreference");
            if (!pref.equals("eStatement") && !pref.equals("paper")) throw new ApiError(400, "InvalidParametersException", "Unknown preference " + pref);
            c.delivery = pref;
            c.widgetsDone.add("StatementPreferences");
            return ok(true);
        });

        // --- inbox and notifications
        b.on("", "GET", "inbox/messages", r -> {
            Customer c = customer(s, r);
            List<Object> out = new ArrayList<>();
            for (int i = c.inbox.size() - 1; i >= 0; i--) {
                Message msg = c.inbox.get(i);
                out.add(m("type", msg.type, "date", iso(msg.date), "attachment", !msg.attached ? null : m("id", msg.id, "filesize", (double) messagePdf(c, msg).length,
                        "doctype", "pdf"), "read", msg.read, "title", msg.title, "message", msg.text));
            }
            return ok(out);
        });
        b.on("", "PATCH", "inbox/markmessageasread", r -> {
            Customer c = customer(s, r);
            message(c, r.query.getOrDefault("documentId", "")).read = true;
            return ok(true);
        });
        b.on("", "POST", "inbox/getattachment", r -> {
            Customer c = customer(s, r);
            Message msg = message(c, r.need("documentId"));
            String type = r.str("doctype") == null ? "pdf" : r.str("doctype");
            if (!type.equalsIgnoreCase("pdf")) throw notFound("No " + type + " version of this document");
            return ok(m("doctype", "pdf", "byteContent", Base64.getEncoder().encodeToString(messagePdf(c, msg))));
        });
        b.on("", "GET", "notification", r -> {
            Customer c = customer(s, r);
            boolean wantInterstitial = "true".equals(r.query.get("interstitial")), wantBanner = "true".equals(r.query.get("banner"));
            List<Object> banners = new ArrayList<>();
            Map<String, Object> interstitial = null;
            for (Map<String, Object> n : notices(c, r.header("X-App-Brand"))) {
                if (n.get("kind").equals("banner")) banners.add(strip(n));
                else if (interstitial == null) interstitial = strip(n);
            }
            if (wantInterstitial && !wantBanner) return ok(m("interstitial", interstitial));
            if (wantBanner && !wantInterstitial) return ok(m("banners", banners));
            return ok(m("banners", wantBanner ? banners : List.of(), "interstitial", wantInterstitial ? interstitial : null));
        });
        b.on("", "POST", "notification/dismiss", r -> {
            Customer c = customer(s, r);
            String id = r.need("id");
            Map<String, Object> n = notices(c, r.header("X-App-Brand")).stream().filter(x -> id.equals(x.getOrDefault("id", x.get("interstitialId"))))
                    .findFirst().orElseThrow(() -> notFound("Unknown notification " + id));
            boolean dismissible = Boolean.TRUE.equals(n.get("isDismissible"));
            if (dismissible) c.dismissed.add(id);
            return ok(m("dismissed", dismissible));
        });

        // --- welcome portal and account set-up
        b.on("", "GET", "welcomeportal/checkwelcomescreenstatus", r -> ok(customer(s, r).showWelcome));
        b.on("", "PUT", "welcomeportal/updatewelcomescreenstatus", r -> {
            Customer c = customer(s, r);
            if (r.str("showWelcomeScreen") == null) throw new ApiError(400, "InvalidParametersException", "Missing showWelcomeScreen");
            c.showWelcome = r.bool("showWelcomeScreen");
            return ok(true);
        });
        b.on("", "GET", "welcomeportal/getwidgetsprogress", r -> {
            Customer c = customer(s, r);
            return ok(m("email", c.widgetsDone.contains("Email"), "phoneNumber", c.widgetsDone.contains("PhoneNumber"),
                    "statementPreferences", c.widgetsDone.contains("StatementPreferences"),
                    "directDebit", c.widgetsDone.contains("DirectDebit") || c.directDebit != null,
                    "alertsAndNotifications", c.widgetsDone.contains("alertsAndNotifications"),
                    "cardActivation", c.widgetsDone.contains("CardActivation") || c.cards.stream().noneMatch(x -> x.pendingActivation && !x.blocked)));
        });
        b.on("", "GET", "accountsetup/getwidgetsprogress", r -> {
            Customer c = customer(s, r);
            return StubBackend.json(m("statementPreferences", c.widgetsDone.contains("StatementPreferences") || c.delivery.equals("eStatement"),
                    "directDebit", c.directDebit != null, "alertsAndNotifications", c.widgetsDone.contains("alertsAndNotifications"),
                    "mobileApp", !c.devices.isEmpty(), "aquaCreditChecker", c.coachRegistered, "creditLimit", c.creditLimitOffer != null,
                    "cardActivation", c.cards.stream().noneMatch(x -> x.pendingActivation && !x.blocked)));
        });
        b.on("", "PUT", "welcomeportal/updatesinglewidgetprogress", r -> {
            Customer c = customer(s, r);
            String type = r.need("type");
            if (!List.of("StatementPreferences", "DirectDebit", "Email", "PhoneNumber", "CardActivation").contains(type)) {
                throw new ApiError(400, "InvalidParametersException", "Unknown widget " + type);
            }
            if (r.bool("completed")) c.widgetsDone.add(type); else c.widgetsDone.remove(type);
            return ok(true);
        });
        b.on("", "POST", "welcomeportal/updateemail", r -> {
            Customer c = customer(s, r);
            String email = r.need("emailAddress");
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new ApiError(400, "InvalidParametersException", "Invalid e-mail address");
            c.email = email;
            c.widgetsDone.add("Email");
            return ok(true);
        });
        b.on("", "POST", "welcomeportal/updatephonenumber", r -> {
            Customer c = customer(s, r);
            String phone = r.need("mobilePhone").replaceAll("[\\s-]", "").replaceFirst("^\\+44", "0");
            if (!phone.matches("07\\d{9}")) throw new ApiError(400, "InvalidParametersException", "Invalid UK mobile number");
            c.mobile = phone;
            c.widgetsDone.add("PhoneNumber");
            return ok(true);
        });

        // --- credit coach (credit history)
        b.on("", "GET", "credithistory/getuserregistration", r -> {
            Customer c = customer(s, r);
            return ok(m("consent", c.coachRegistered ? c.coachConsent : null, "registrationDate", c.coachRegisteredOn));
        });
        b.on("", "POST", "credithistory/registernewuser", r -> {
            Customer c = customer(s, r);
            boolean fresh = !c.coachRegistered;
            c.coachRegistered = true;
            c.coachConsent = true;
            if (fresh) c.coachRegisteredOn = iso(s.today);
            return ok(m("success", fresh));
        });
        b.on("", "POST", "credithistory/unregisteruser", r -> {
            Customer c = customer(s, r);
            boolean was = c.coachRegistered;
            c.coachRegistered = false;
            c.coachConsent = false;
            c.coachRegisteredOn = null;
            return ok(m("success", was));
        });
        b.on("", "POST", "credithistory/updateuserregistration", r -> {
            Customer c = customer(s, r);
            boolean consent = r.bool("consentGiven");
            if (!c.coachRegistered && consent) throw new ApiError(400, "UserDeregisteredException", "Not registered for the credit coach");
            c.coachConsent = consent; // a decline is taken from anyone
            return ok(c.coachConsent);
        });
        b.on("", "GET", "credithistory/getcreditsummary", r -> {
            Customer c = customer(s, r);
            if (!c.coachRegistered || !c.coachConsent) throw new ApiError(400, "UserDeregisteredException", "Not registered for the credit coach");
            long balance = c.balance();
            Statement st = c.lastStatement();
            boolean late = lateFee(c, null);
            int score = creditScore(c, balance, late);
            Integer last = st == null ? null : creditScore(c, lastStatementBalance(c), late);
            double util = c.creditLimit == 0 ? 1 : (double) balance / c.creditLimit;
            return StubBackend.json(m("status", "success", "data", m("creditScore", score, "lastCreditScore", last, "reportDate", iso(s.today),
                    "scoreReasonCodes", List.of(
                            m("code", "UTIL", "positive", util < 0.3, "message", String.format("You are using %d%% of your credit limit", Math.round(util * 100))),
                            m("code", "LATE", "positive", !late, "message", late ? "A late payment is on your record" : "No late payments"),
                            m("code", "AGE", "positive", Period.between(LocalDate.parse(c.dob), s.today).getYears() > 25, "message", "Length of credit history")))));
        });
        b.on("", "GET", "credithistory/creditviewurl/{page}", r -> {
            Customer c = customer(s, r);
            if (!c.coachRegistered) throw new ApiError(400, "UserDeregisteredException", "Not registered for the credit coach");
            String page = r.params.get("page");
            if (!page.equalsIgnoreCase("CreditReport") && !page.equalsIgnoreCase("ScoreSimulator")) throw notFound("Unknown page " + page);
            return ok(m("responseUrl", b.webUrl() + "creditview/" + page + "?token=" + s.jwt(c.customerNumber, "creditview",
                    System.currentTimeMillis() + 600_000)));
        });
    }

    static Map<String, Object> payment(StubState.Payment p) {
        return m("sessionId", p.sessionId, "pspSessionId", p.pspSessionId, "pspSessionSecret", p.secret, "status", p.status,
                "paymentReference", p.reference, "saveCardResult", p.saveResult, "scheme", p.scheme);
    }

    static void setDirectDebit(StubState s, Customer c, String name, String account, String sortCode, String type, double other) {
        StubState.DirectDebit dd = c.directDebit == null ? new StubState.DirectDebit() : c.directDebit;
        dd.accountName = name;
        dd.accountNumber = account.replaceAll("[\\s-]", "");
        dd.sortCode = sortCode.replaceAll("[\\s-]", "");
        dd.amountType = type;
        dd.otherAmount = other;
        dd.issued = s.today;
        Statement st = c.lastStatement();
        dd.start = st == null || ChronoUnit.DAYS.between(s.today, st.due) >= 10 ? (st == null ? s.today.plusMonths(1) : st.due) : st.due.plusMonths(1);
        c.directDebit = dd;
        c.widgetsDone.add("DirectDebit");
    }
}
