/*
 * The endpoints of the driver app's backend stand-in (see DriverBackendStub): in-memory state,
 * the seed data, and one handler per call the app makes. Not the real server.
 */
package backend;

import static backend.DriverBackendStub.invalid;
import static backend.DriverBackendStub.json;
import static backend.DriverBackendStub.notFound;
import static backend.DriverBackendStub.obj;
import static backend.DriverBackendStub.page;
import static backend.DriverBackendStub.reply;

import backend.DriverBackendStub.ApiError;
import backend.DriverBackendStub.Part;
import backend.DriverBackendStub.Req;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;
import java.util.UUID;

final class DriverApi {
    static final String TERMS_VERSION = "2026.1";
    static final String POINT_VALUE = "0.10";
    static final double SPEED_KMH = 60.0;

    private final DriverBackendStub http;
    private final Random random = new Random();
    private long nextId = 10000;

    final Map<Long, User> users = new LinkedHashMap<>();
    private final Map<String, Long> accessTokens = new HashMap<>();
    private final Map<String, Long> refreshTokens = new HashMap<>();
    private final Map<String, String> refreshOfAccess = new HashMap<>();
    private final Map<String, Long> googleAccounts = new HashMap<>();
    /** Bytes of every file uploaded (documents, receipts, images, proofs), by id. */
    final Map<Long, byte[]> uploads = new HashMap<>();

    // reference data
    final JsonArray tripStatuses = new JsonArray();
    final JsonArray documentTypes = new JsonArray();
    final JsonArray expenseCategories = new JsonArray();
    final List<JsonObject> categories = new ArrayList<>();
    final Map<Long, JsonObject> merchants = new LinkedHashMap<>();
    final Map<Long, JsonObject> locations = new LinkedHashMap<>();
    final Map<Long, JsonObject> listings = new LinkedHashMap<>();
    final Map<Long, List<String>> listingFeatures = new HashMap<>();
    final List<Review> reviews = new ArrayList<>();
    final Map<Long, JsonObject> networks = new LinkedHashMap<>();
    final Map<Long, String> networkCurrency = new HashMap<>();
    final Map<Long, JsonObject> branches = new LinkedHashMap<>();
    final Map<Long, Long> branchNetwork = new HashMap<>();
    final Map<Long, Map<String, BigDecimal>> branchPrices = new HashMap<>();
    final Map<String, Provider> providers = new LinkedHashMap<>();
    final List<JsonObject> places = new ArrayList<>();

    DriverApi(DriverBackendStub http) {
        this.http = http;
        seed();
    }

    // ================================================================ state types

    static final class User {
        long id;
        String email;
        String password;
        JsonObject profile;
        String driverType;
        Long companyId;
        final List<JsonObject> notifications = new ArrayList<>();
        final List<JsonObject> deviceTokens = new ArrayList<>();
        final List<TripRec> trips = new ArrayList<>();
        final List<OrderRec> orders = new ArrayList<>();
        final List<JsonObject> routes = new ArrayList<>();
        final List<JsonObject> fuelOrders = new ArrayList<>();
        final Map<Long, List<JsonObject>> fuelOrderEvents = new HashMap<>();
        final List<JsonObject> networkOrders = new ArrayList<>();
        final List<ProviderOrder> providerOrders = new ArrayList<>();
        final List<JsonObject> incidents = new ArrayList<>();
        final List<JsonObject> sosAlerts = new ArrayList<>();
        List<JsonObject> sosContacts = new ArrayList<>();
        int points;
        String pin;
        final List<JsonObject> ledger = new ArrayList<>();
        final Map<Long, Integer> networkPoints = new HashMap<>();
        final Map<Long, List<JsonObject>> networkLedger = new HashMap<>();
        final Map<String, Wallet> wallets = new LinkedHashMap<>();
        final Map<String, Object> idempotent = new HashMap<>();
    }

    static final class TripRec {
        JsonObject trip;
        final List<JsonObject> events = new ArrayList<>();
        final List<JsonObject> points = new ArrayList<>();
        final List<JsonObject> documents = new ArrayList<>();
        final List<JsonObject> expenses = new ArrayList<>();
        final Map<String, Double> funds = new TreeMap<>();
    }

    static final class OrderRec {
        JsonObject summary;
        String checkoutSessionId;
        String vehicleInfo;
        String specialInstructions;
        JsonArray items;
    }

    static final class Wallet {
        long id;
        String providerType;
        long providerId;
        String currency;
        BigDecimal available = BigDecimal.ZERO;
        BigDecimal held = BigDecimal.ZERO;
        BigDecimal refundHeld = BigDecimal.ZERO;
        final List<JsonObject> funding = new ArrayList<>();
        final List<JsonObject> refunds = new ArrayList<>();
        final Map<Long, Long> fundingBank = new HashMap<>();
    }

    static final class Provider {
        String type;
        long id;
        String name;
        String currency;
        final List<JsonObject> banks = new ArrayList<>();
        final Map<Long, String> fullAccountNumbers = new HashMap<>();
        final List<JsonObject> fuelListings = new ArrayList<>();
    }

    static final class ProviderOrder {
        JsonObject wire;
        long providerId;
        String currency;
        BigDecimal reserved;
        JsonObject voucher;
        long fuelOrderId;
    }

    static final class Review {
        long listingId;
        long merchantId;
        JsonObject wire;
    }

    // ================================================================ routes

    void register() {
        DriverBackendStub h = http;
        // auth, profile, account, notifications
        h.on("POST", "auth/register", false, this::register);
        h.on("POST", "auth/login", false, this::login);
        h.on("POST", "auth/google", false, this::google);
        h.on("POST", "auth/refresh", false, this::refresh);
        h.on("POST", "auth/logout", true, this::logout);
        h.on("GET", "profile", true, r -> reply("Profile retrieved.", r.user.profile));
        h.on("POST", "profile", true, this::updateProfile);
        h.on("POST", "password", true, this::changePassword);
        h.on("POST", "account/delete", true, this::deleteAccount);
        h.on("POST", "notifications/device-token", true, this::deviceToken);
        h.on("GET", "notifications", true, this::notifications);
        h.on("POST", "notifications/read", true, this::markRead);
        // trips
        h.on("GET", "trips/lookups/statuses", true, r -> reply("Trip statuses.", tripStatuses));
        h.on("GET", "trips/lookups/document-types", true, r -> reply("Document types.", documentTypes));
        h.on("GET", "trips/lookups/expense-categories", true, r -> reply("Expense categories.", expenseCategories));
        h.on("GET", "trips", true, this::listTrips);
        h.on("POST", "trips", true, this::createTrip);
        h.on("GET", "trips/active", true, this::activeTrip);
        h.on("GET", "trips/load/{s}", true, this::tripByRef);
        h.on("GET", "trips/{n}", true, r -> reply("Trip retrieved.", tripDetail(trip(r.user, r.id(0)))));
        h.on("POST", "trips/{n}/start", true, this::startTrip);
        h.on("POST", "trips/{n}/status", true, this::tripStatus);
        h.on("POST", "trips/{n}/complete", true, this::completeTrip);
        h.on("POST", "trips/{n}/documents/upload", true, r -> uploadDocument(r, false));
        h.on("POST", "trips/{n}/pod/upload", true, r -> uploadDocument(r, true));
        h.on("POST", "trips/{n}/expenses", true, this::submitExpense);
        // marketplace
        h.on("GET", "services/categories", true, r -> reply("Service categories.", categories));
        h.on("GET", "services/all", true, this::allServices);
        h.on("GET", "services/search", true, this::searchServices);
        h.on("GET", "services/locations", true, this::businessLocations);
        h.on("GET", "listings/{n}", true, this::listingDetails);
        h.on("GET", "merchants/{n}", true, this::merchantDetails);
        h.on("GET", "orders", true, this::orders);
        h.on("POST", "orders", true, this::placeOrder);
        h.on("POST", "orders/{n}/cancel", true, this::cancelOrder);
        // fuel networks
        h.on("GET", "fuel-networks", true, r -> reply("Fuel networks.", obj("networks", networks.values())));
        h.on("GET", "fuel-networks/{n}/branches", true, this::networkBranches);
        h.on("POST", "fuel-networks/{n}/orders", true, this::createNetworkOrder);
        h.on("GET", "fuel-networks/{n}/orders", true, this::networkOrders);
        h.on("GET", "fuel-networks/{n}/orders/{n}", true,
                r -> reply("Fuel order.", obj("order", networkOrder(r.user, r.id(0), r.id(1)))));
        h.on("GET", "fuel-networks/{n}/orders/{n}/receipt", true, this::networkReceipt);
        h.on("POST", "fuel-networks/{n}/orders/{n}/disputes", true, this::networkDispute);
        h.on("GET", "fuel-networks/{n}/rewards/history", true, this::networkRewardHistory);
        h.on("GET", "fuel-networks/{n}/wallet", true, this::networkWallet);
        h.on("POST", "fuel-networks/{n}/funding", true, this::networkFunding);
        h.on("POST", "fuel-networks/{n}/refunds", true, this::networkRefund);
        h.on("GET", "fuel-orders", true, r -> reply("Fuel orders.", obj("fuel_orders", reversed(r.user.fuelOrders))));
        h.on("GET", "fuel-orders/{n}", true, this::fuelOrderDetail);
        // rewards
        h.on("GET", "rewards", true, r -> reply("Rewards.", obj("wallet", rewardWallet(r.user), "terms", terms())));
        h.on("GET", "rewards/programs", true, this::rewardPrograms);
        h.on("POST", "rewards/pin", true, this::rewardPin);
        h.on("POST", "rewards/transfer", true, this::rewardTransfer);
        // provider wallets (FuelProviderWalletApi)
        h.on("GET", "provider-wallets", true, this::providerWallets);
        h.on("GET", "provider-wallets/{s}/{n}/{s}", true, this::providerWallet);
        h.on("GET", "provider-wallets/supplier/{n}/{s}/order-options", true, this::providerOrderOptions);
        h.on("GET", "provider-wallets/{s}/{n}/{s}/funding/{n}/instructions", true, this::providerInstructions);
        h.on("GET", "provider-wallets/supplier/{n}/{s}/orders/{n}/voucher", true, this::providerVoucher);
        h.on("POST", "provider-wallets/{s}/{n}/{s}/proof", true, this::providerProof);
        h.on("POST", "provider-wallets/{s}/{n}/{s}/{s}", true, this::providerAction);
        // SOS, incidents, driving session
        h.on("POST", "sos", true, this::submitSos);
        h.on("GET", "sos/active", true, r -> reply("SOS status.", sosState(r.user)));
        h.on("POST", "sos/cancel", true, this::cancelSos);
        h.on("GET", "sos-contacts", true, r -> reply("SOS contacts.", obj("contacts", r.user.sosContacts)));
        h.on("POST", "sos-contacts", true, this::saveSosContacts);
        h.on("POST", "incident-report", true, this::incidentReport);
        h.on("GET", "session/current", true, r -> reply("No driving session is active.", null));
        // dashboard, routes, geo
        h.on("GET", "dashboard/stats", true, this::dashboardStats);
        h.on("GET", "dashboard/recent-routes", true,
                r -> reply("Recent routes.", page(reversed(r.user.routes), 0, r.queryInt("limit", 5))));
        h.on("GET", "routes", true, this::routes);
        h.on("POST", "routes", true, this::createRoute);
        h.on("GET", "routes/{n}", true, this::routeDetails);
        h.on("DELETE", "routes/{n}", true, this::deleteRoute);
        h.on("POST", "routes/{n}/toggle-saved", true, this::toggleRoute);
        h.on("GET", "geo/autocomplete", true, this::autocomplete);
        h.on("POST", "geo/route", true, this::routeGeometry);
    }

    // ================================================================ helpers

    long nextId() {
        return nextId++;
    }

    static String now() {
        return Instant.now().truncatedTo(ChronoUnit.SECONDS).toString();
    }

    static String hoursFromNow(int hours) {
        return Instant.now().truncatedTo(ChronoUnit.SECONDS).plus(hours, ChronoUnit.HOURS).toString();
    }

    static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static double round(double v, int places) {
        return BigDecimal.valueOf(v).setScale(places, RoundingMode.HALF_UP).doubleValue();
    }

    static <T> List<T> reversed(List<T> list) {
        List<T> copy = new ArrayList<>(list);
        Collections.reverse(copy);
        return copy;
    }

    /** A positive decimal with at most `scale` fraction digits, read from the body. */
    static BigDecimal positiveAmount(Req r, String label, int scale, String... names) {
        String s = r.required(label, names);
        BigDecimal v;
        try {
            v = new BigDecimal(s);
        } catch (NumberFormatException e) {
            throw invalid("The " + label + " must be a number.");
        }
        if (v.signum() <= 0) throw invalid("The " + label + " must be greater than zero.");
        if (v.stripTrailingZeros().scale() > scale) {
            throw invalid("The " + label + " may have at most " + scale + " decimal places.");
        }
        return v;
    }

    static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static Double number(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsDouble();
    }

    static long idOf(JsonObject o) {
        return o.get("id").getAsLong();
    }

    static void checkLatLng(Double lat, Double lng) {
        if (lat != null && (lat < -90 || lat > 90)) throw invalid("The latitude must be between -90 and 90.");
        if (lng != null && (lng < -180 || lng > 180)) throw invalid("The longitude must be between -180 and 180.");
    }

    static double haversineKm(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    static int minutesAt60(double km) {
        return (int) Math.round(km / SPEED_KMH * 60.0);
    }

    /** Distance in km from a point to the segment a-b, on a local flat projection. */
    static double distanceToSegmentKm(double lat, double lng, double latA, double lngA, double latB, double lngB) {
        double kx = 111.32 * Math.cos(Math.toRadians((latA + latB) / 2));
        double ky = 110.57;
        double px = (lng - lngA) * kx, py = (lat - latA) * ky;
        double bx = (lngB - lngA) * kx, by = (latB - latA) * ky;
        double len2 = bx * bx + by * by;
        double t = len2 == 0 ? 0 : Math.max(0, Math.min(1, (px * bx + py * by) / len2));
        double dx = px - t * bx, dy = py - t * by;
        return Math.sqrt(dx * dx + dy * dy);
    }

    private String digits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) sb.append(random.nextInt(10));
        return sb.toString();
    }

    void notify(User u, String type, String title, String message, Long orderId, Long tripId, String actionUrl,
            String priority) {
        u.notifications.add(obj("id", nextId(), "recipient_type", "driver", "recipient_id", u.id,
                "notification_type", type, "title", title, "message", message, "related_order_id", orderId,
                "related_trip_id", tripId, "is_read", 0, "created_at", now(), "read_at", null,
                "action_url", actionUrl, "priority", priority));
    }

    // ================================================================ auth

    String bearer(String header) {
        if (header == null) return null;
        String h = header.trim();
        if (h.length() > 7 && h.regionMatches(true, 0, "Bearer ", 0, 7)) {
            String t = h.substring(7).trim();
            return t.isEmpty() ? null : t;
        }
        return null;
    }

    User authenticate(String header) {
        String token = bearer(header);
        Long id = token == null ? null : accessTokens.get(token);
        User u = id == null ? null : users.get(id);
        if (u == null) {
            throw new ApiError(401, token == null
                    ? "Sign in to continue."
                    : "Your session has expired. Please sign in again.");
        }
        return u;
    }

    private JsonObject issueTokens(User u) {
        String access = "at_" + UUID.randomUUID().toString().replace("-", "");
        String refresh = "rt_" + UUID.randomUUID().toString().replace("-", "");
        accessTokens.put(access, u.id);
        refreshTokens.put(refresh, u.id);
        refreshOfAccess.put(access, refresh);
        return obj("driver", u.profile, "access_token", access, "token", access, "refresh_token", refresh,
                "token_type", "Bearer", "expires_in", 3600L, "user_type", "driver");
    }

    private User findByEmail(String email) {
        for (User u : users.values()) if (u.email != null && u.email.equalsIgnoreCase(email)) return u;
        return null;
    }

    User newUser(String email, String password, String fullName, String phone) {
        User u = new User();
        u.id = users.isEmpty() ? 1 : nextId();
        u.email = email;
        u.password = password;
        String name = fullName == null ? "Driver" : fullName.trim();
        int space = name.indexOf(' ');
        u.profile = obj("id", u.id, "name", space < 0 ? name : name.substring(0, space),
                "surname", space < 0 ? null : name.substring(space + 1).trim(), "email", email,
                "contact_number", phone, "whatsapp_number", null, "country_of_residence", null,
                "preferred_currency", "ZAR", "vehicle_type", null, "vehicle_registration", null,
                "license_number", null, "profile_image_url", null);
        u.driverType = "independent";
        for (Long networkId : networks.keySet()) u.networkPoints.put(networkId, 0);
        users.put(u.id, u);
        return u;
    }

    private Object register(Req r) {
        String name = r.required("name", "name", "full_name", "fullName");
        String email = r.required("email", "email");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw invalid("Enter a valid email address.");
        String password = r.required("password", "password");
        if (password.length() < 6) throw invalid("The password must be at least 6 characters.");
        String confirm = r.str("password_confirmation", "confirm_password", "confirmPassword");
        if (confirm != null && !confirm.equals(password)) throw invalid("The passwords do not match.");
        if (findByEmail(email) != null) throw invalid("An account with this email already exists.");
        String phone = r.str("phone", "phone_number", "phoneNumber", "contact_number", "contactNumber");
        User u = newUser(email, password, name, phone);
        notify(u, "general", "Welcome", "Your driver account is ready.", null, null, null, "normal");
        return reply("Registration successful.", issueTokens(u));
    }

    private Object login(Req r) {
        String email = r.required("email", "email");
        String password = r.required("password", "password");
        User u = findByEmail(email);
        if (u == null || u.password == null || !u.password.equals(password)) {
            throw new ApiError(401, "Invalid email or password.");
        }
        return reply("Login successful.", issueTokens(u));
    }

    private Object google(Req r) {
        String idToken = r.required("id_token", "id_token", "idToken");
        Long id = googleAccounts.get(idToken);
        User u = id == null ? null : users.get(id);
        String message = "Signed in with Google.";
        if (u == null) {
            String tag = Integer.toHexString(idToken.hashCode());
            u = newUser("google-" + tag + "@example.test", null, "Google Driver", null);
            googleAccounts.put(idToken, u.id);
            message = "Account created with Google.";
        }
        return reply(message, issueTokens(u));
    }

    private Object refresh(Req r) {
        String token = r.required("refresh_token", "refresh_token", "refreshToken", "token");
        Long id = refreshTokens.remove(token);
        User u = id == null ? null : users.get(id);
        if (u == null) throw new ApiError(401, "Your session has expired. Please sign in again.");
        refreshOfAccess.entrySet().removeIf(e -> {
            if (!e.getValue().equals(token)) return false;
            accessTokens.remove(e.getKey());
            return true;
        });
        return reply("Session refreshed.", issueTokens(u));
    }

    private Object logout(Req r) {
        accessTokens.remove(r.token);
        String refresh = refreshOfAccess.remove(r.token);
        if (refresh != null) refreshTokens.remove(refresh);
        return reply("Logged out.", null);
    }

    private static final String[][] PROFILE_FIELDS = {
        {"name", "name", "first_name", "firstName"},
        {"surname", "surname", "last_name", "lastName"},
        {"contact_number", "contact_number", "contactNumber", "phone"},
        {"whatsapp_number", "whatsapp_number", "whatsappNumber"},
        {"country_of_residence", "country_of_residence", "countryOfResidence", "country"},
        {"preferred_currency", "preferred_currency", "preferredCurrency"},
        {"vehicle_type", "vehicle_type", "vehicleType"},
        {"vehicle_registration", "vehicle_registration", "vehicleRegistration"},
        {"license_number", "license_number", "licenseNumber"},
    };

    private Object updateProfile(Req r) {
        User u = r.user;
        Map<String, String> changes = new LinkedHashMap<>();
        for (String[] field : PROFILE_FIELDS) {
            String value = r.str(java.util.Arrays.copyOfRange(field, 1, field.length));
            if (value != null) changes.put(field[0], value);
        }
        String currency = changes.get("preferred_currency");
        if (currency != null) {
            if (!currency.matches("[A-Za-z]{3}")) throw invalid("The preferred currency must be a 3-letter code.");
            changes.put("preferred_currency", currency.toUpperCase(Locale.ROOT));
        }
        String image = r.str("profile_image_base64", "profileImageBase64");
        if (image != null) {
            int comma = image.indexOf(',');
            if (image.startsWith("data:") && comma > 0) image = image.substring(comma + 1);
            byte[] bytes;
            try {
                bytes = Base64.getMimeDecoder().decode(image);
            } catch (IllegalArgumentException e) {
                throw invalid("The profile image is not valid base64.");
            }
            if (bytes.length == 0) throw invalid("The profile image is empty.");
            long id = nextId();
            uploads.put(id, bytes);
        }
        if (changes.isEmpty() && image == null) throw invalid("Nothing to update.");
        for (Map.Entry<String, String> e : changes.entrySet()) u.profile.addProperty(e.getKey(), e.getValue());
        return reply("Profile updated.", u.profile);
    }

    private Object changePassword(Req r) {
        User u = r.user;
        String current = r.required("current password", "current_password", "currentPassword", "old_password");
        String next = r.required("new password", "new_password", "newPassword", "password");
        if (u.password == null || !u.password.equals(current)) throw invalid("The current password is incorrect.");
        if (next.length() < 6) throw invalid("The new password must be at least 6 characters.");
        u.password = next;
        return reply("Password changed.", null);
    }

    private Object deleteAccount(Req r) {
        long id = r.user.id;
        users.remove(id);
        accessTokens.values().removeIf(v -> v == id);
        refreshTokens.values().removeIf(v -> v == id);
        refreshOfAccess.keySet().removeIf(k -> !accessTokens.containsKey(k));
        googleAccounts.values().removeIf(v -> v == id);
        return reply("Account deleted.", null);
    }

    private Object deviceToken(Req r) {
        String token = r.required("fcm_token", "fcm_token", "fcmToken", "device_token", "token");
        r.user.deviceTokens.removeIf(t -> token.equals(text(t, "fcm_token")));
        r.user.deviceTokens.add(obj("fcm_token", token,
                "platform", r.str("platform"),
                "app_version", r.str("app_version", "appVersion"),
                "device_model", r.str("device_model", "deviceModel"),
                "device_id", r.str("device_id", "deviceId"),
                "registered_at", now()));
        return reply("Device token registered.", null);
    }

    private Object notifications(Req r) {
        Boolean unreadOnly = r.queryBool("unread_only");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject n : reversed(r.user.notifications)) {
            if (Boolean.TRUE.equals(unreadOnly) && n.get("is_read").getAsInt() == 1) continue;
            list.add(n);
        }
        return reply("Notifications retrieved.", page(list, r.queryInt("offset", 0), r.queryInt("limit", 50)));
    }

    private Object markRead(Req r) {
        Boolean all = r.bool("mark_all", "all", "markAll");
        Long id = r.lng("notification_id", "id", "notificationId");
        String time = now();
        if (Boolean.TRUE.equals(all)) {
            int count = 0;
            for (JsonObject n : r.user.notifications) {
                if (n.get("is_read").getAsInt() == 0) {
                    n.addProperty("is_read", 1);
                    n.addProperty("read_at", time);
                    count++;
                }
            }
            return reply(count + " notifications marked as read.", null);
        }
        if (id == null) throw invalid("Give a notification_id, or mark_all.");
        for (JsonObject n : r.user.notifications) {
            if (idOf(n) == id) {
                if (n.get("is_read").getAsInt() == 0) {
                    n.addProperty("is_read", 1);
                    n.addProperty("read_at", time);
                }
                return reply("Notification marked as read.", null);
            }
        }
        throw notFound("Notification not found.");
    }

    // ================================================================ rewards

    static String walletCode(User u) {
        return "DRW-" + (100000 + u.id);
    }

    private JsonObject rewardWallet(User u) {
        return obj("wallet_code", walletCode(u), "points_balance", u.points, "has_pin", u.pin != null,
                "status", "active");
    }

    private JsonObject terms() {
        return obj("version", TERMS_VERSION, "effective_date", "2026-01-01", "title", "Driver Rewards terms",
                "introduction", "Points are earned on fuel bought through the app and can be moved to a partner.",
                "sections", List.of(
                        obj("title", "Earning", "body", "One point is earned for every whole litre of fuel ordered."),
                        obj("title", "Transfers", "body",
                                "A transfer needs your Rewards PIN and cannot be undone once completed.")));
    }

    private JsonObject program(User u, JsonObject network) {
        if (network == null) {
            return obj("reward_program_id", 1L, "program_type", "driver", "fuel_network_id", null,
                    "name", "Driver Rewards", "status", "active", "wallet_code", walletCode(u),
                    "points_balance", u.points, "expiring_points", 0,
                    "point_values", List.of(obj("currency_code", "ZAR", "value_per_point", POINT_VALUE)),
                    "can_earn", true, "can_redeem", true);
        }
        long networkId = idOf(network);
        return obj("reward_program_id", 100 + networkId, "program_type", "fuel_network", "fuel_network_id", networkId,
                "name", text(network, "trading_name") + " Rewards", "status", "active",
                "wallet_code", walletCode(u) + "-N" + networkId,
                "points_balance", u.networkPoints.getOrDefault(networkId, 0), "expiring_points", 0,
                "point_values", List.of(obj("currency_code", networkCurrency.get(networkId), "value_per_point", POINT_VALUE)),
                "can_earn", true, "can_redeem", true);
    }

    private Object rewardPrograms(Req r) {
        List<JsonObject> programs = new ArrayList<>();
        programs.add(program(r.user, null));
        for (JsonObject n : networks.values()) programs.add(program(r.user, n));
        return reply("Reward programs.", obj("programs", programs));
    }

    private Object rewardPin(Req r) {
        String pin = r.required("pin", "pin");
        if (!pin.matches("\\d{4,6}")) throw invalid("The PIN must be 4 to 6 digits.");
        r.user.pin = pin;
        return reply("Rewards PIN saved.", null);
    }

    private void checkPin(User u, String pin) {
        if (u.pin == null) throw invalid("Set a Rewards PIN first.");
        if (!u.pin.equals(pin)) throw invalid("The Rewards PIN is incorrect.");
    }

    private Object rewardTransfer(Req r) {
        User u = r.user;
        String code = r.required("wallet_code", "wallet_code");
        Long points = r.lng("points");
        String pin = r.required("pin", "pin");
        Boolean accepted = r.bool("terms_accepted");
        String version = r.str("terms_version");
        if (!code.equals(walletCode(u))) throw invalid("Unknown rewards wallet " + code + ".");
        if (points == null) throw invalid("The points field is required.");
        if (points <= 0) throw invalid("Transfer at least 1 point.");
        checkPin(u, pin);
        if (!Boolean.TRUE.equals(accepted)) throw invalid("Accept the rewards terms to transfer points.");
        if (!TERMS_VERSION.equals(version)) throw invalid("Please accept the current rewards terms (" + TERMS_VERSION + ").");
        if (points > u.points) throw invalid("Not enough points: your balance is " + u.points + ".");
        u.points -= points.intValue();
        String purpose = r.str("purpose");
        String reference = "RWT-" + nextId();
        u.ledger.add(obj("created_at", now(), "entry_type", "transfer", "direction", "debit", "points", points,
                "balance_after", u.points, "description", "Transfer " + reference + (purpose == null ? "" : " – " + purpose)));
        return reply("Points transferred.", obj("transfer",
                obj("transfer_reference", reference, "points", points, "status", "completed")));
    }

    private Object networkRewardHistory(Req r) {
        JsonObject network = network(r.id(0));
        List<JsonObject> entries = r.user.networkLedger.getOrDefault(idOf(network), new ArrayList<>());
        return reply("Reward history.", obj("program", program(r.user, network), "entries", reversed(entries)));
    }

    private void addNetworkPoints(User u, long networkId, int delta, String type, String description) {
        int balance = u.networkPoints.getOrDefault(networkId, 0) + delta;
        u.networkPoints.put(networkId, balance);
        u.networkLedger.computeIfAbsent(networkId, k -> new ArrayList<>()).add(obj("created_at", now(),
                "entry_type", type, "direction", delta >= 0 ? "credit" : "debit", "points", Math.abs(delta),
                "balance_after", balance, "description", description));
    }

    // ================================================================ wallets (fuel networks and providers)

    private Provider provider(String type, long id) {
        Provider p = providers.get(type + ":" + id);
        if (p == null) throw notFound("Unknown fuel provider " + type + " " + id + ".");
        return p;
    }

    private Wallet wallet(User u, Provider p, String currency) {
        String cur = currency == null ? p.currency : currency.toUpperCase(Locale.ROOT);
        if (!cur.equals(p.currency)) throw invalid(p.name + " does not hold " + cur + " wallets.");
        return u.wallets.computeIfAbsent(p.type + ":" + p.id + ":" + cur, k -> {
            Wallet w = new Wallet();
            w.id = nextId();
            w.providerType = p.type;
            w.providerId = p.id;
            w.currency = cur;
            return w;
        });
    }

    private JsonObject bank(Provider p, Long bankId) {
        for (JsonObject b : p.banks) if (bankId != null && idOf(b) == bankId) return b;
        return null;
    }

    private JsonObject createFunding(Wallet w, Provider p, BigDecimal amount, Long bankId) {
        if (bankId == null) throw invalid("Choose the bank account you will pay into.");
        if (bank(p, bankId) == null) throw invalid("Unknown bank account " + bankId + ".");
        long id = nextId();
        JsonObject rec = obj("id", id, "reference", "FND-" + id, "amount", money(amount), "currency_code", w.currency,
                "status", "pending", "requested_at", now(), "reviewed_at", null, "review_reason", null);
        w.funding.add(rec);
        w.fundingBank.put(id, bankId);
        return rec;
    }

    /** Proof of payment received: the stand-in approves at once and credits the wallet. */
    private void approveFunding(Wallet w, JsonObject rec) {
        rec.addProperty("status", "approved");
        rec.addProperty("reviewed_at", now());
        rec.addProperty("review_reason", "Proof of payment received.");
        w.available = w.available.add(new BigDecimal(text(rec, "amount")));
    }

    private JsonObject createRefund(Wallet w, BigDecimal amount) {
        if (amount.compareTo(w.available) > 0) {
            throw invalid("The refund amount is more than the available balance (" + money(w.available) + ").");
        }
        w.available = w.available.subtract(amount);
        w.refundHeld = w.refundHeld.add(amount);
        JsonObject rec = obj("id", nextId(), "amount", money(amount), "currency_code", w.currency, "status", "pending",
                "requested_at", now(), "reviewed_at", null, "paid_at", null, "eft_reference", null);
        w.refunds.add(rec);
        return rec;
    }

    private JsonObject fundingRecord(Wallet w, long id) {
        for (JsonObject f : w.funding) if (idOf(f) == id) return f;
        throw notFound("Funding request " + id + " not found.");
    }

    // ---------------------------------------------------------------- fuel networks

    private JsonObject network(long id) {
        JsonObject n = networks.get(id);
        if (n == null) throw notFound("Fuel network not found.");
        return n;
    }

    private Object networkBranches(Req r) {
        long id = idOf(network(r.id(0)));
        List<JsonObject> list = new ArrayList<>();
        for (Map.Entry<Long, JsonObject> b : branches.entrySet()) {
            if (branchNetwork.get(b.getKey()) == id) list.add(b.getValue());
        }
        return reply("Branches.", obj("network_id", id, "currency_code", networkCurrency.get(id), "branches", list));
    }

    private JsonObject networkWalletJson(User u, long networkId, Wallet w) {
        Provider p = provider("network", networkId);
        return obj("network", networks.get(networkId), "network_id", networkId,
                "commercial_account_id", u.companyId, "wallet_id", w.id, "currency_code", w.currency,
                "available", money(w.available), "held", money(w.held), "refund_held", money(w.refundHeld),
                "bank_accounts", p.banks, "funding_requests", reversed(w.funding), "refund_requests", reversed(w.refunds),
                "permissions", obj("open", true, "fund", true, "refund", true, "order", true));
    }

    private Object networkWallet(Req r) {
        long id = idOf(network(r.id(0)));
        String currency = r.query.get("currency_code");
        if (currency != null && !currency.matches("[A-Za-z]{3}")) throw invalid("The currency code must be 3 letters.");
        Wallet w = wallet(r.user, provider("network", id), currency == null || currency.isEmpty() ? null : currency);
        return reply("Wallet.", networkWalletJson(r.user, id, w));
    }

    private Object networkFunding(Req r) {
        long id = idOf(network(r.id(0)));
        Provider p = provider("network", id);
        BigDecimal amount = positiveAmount(r, "amount", 2, "amount");
        Wallet w = wallet(r.user, p, r.str("currency_code"));
        String key = r.str("idempotency_key");
        if (key != null && r.user.idempotent.containsKey("nfund:" + key)) {
            return reply("Funding request already submitted.", networkWalletJson(r.user, id, w));
        }
        JsonObject rec = createFunding(w, p, amount, r.lng("bank_account_id"));
        if (r.str("proof_path") != null) approveFunding(w, rec);
        if (key != null) r.user.idempotent.put("nfund:" + key, rec);
        return reply("Funding request submitted.", networkWalletJson(r.user, id, w));
    }

    private Object networkRefund(Req r) {
        long id = idOf(network(r.id(0)));
        BigDecimal amount = positiveAmount(r, "amount", 2, "amount");
        Wallet w = wallet(r.user, provider("network", id), r.str("currency_code"));
        String key = r.str("idempotency_key");
        if (key != null && r.user.idempotent.containsKey("nrefund:" + key)) {
            return reply("Refund request already submitted.", networkWalletJson(r.user, id, w));
        }
        JsonObject rec = createRefund(w, amount);
        if (key != null) r.user.idempotent.put("nrefund:" + key, rec);
        return reply("Refund request submitted.", networkWalletJson(r.user, id, w));
    }

    private JsonObject networkOrder(User u, long networkId, long orderId) {
        network(networkId);
        for (JsonObject o : u.networkOrders) {
            if (idOf(o) == orderId && o.get("fuel_network_id").getAsLong() == networkId) return o;
        }
        throw notFound("Fuel order not found.");
    }

    private Object createNetworkOrder(Req r) {
        User u = r.user;
        JsonObject network = network(r.id(0));
        long networkId = idOf(network);
        String key = r.str("idempotency_key");
        if (key != null && u.idempotent.containsKey("norder:" + key)) {
            return reply("Fuel order already placed.", obj("network_id", networkId, "order", u.idempotent.get("norder:" + key)));
        }
        Long branchId = r.lng("branch_id");
        if (branchId == null) throw invalid("The branch_id field is required.");
        if (!Long.valueOf(networkId).equals(branchNetwork.get(branchId))) {
            throw invalid("That branch is not part of " + text(network, "trading_name") + ".");
        }
        JsonObject branch = branches.get(branchId);
        String fuelType = r.required("fuel type", "fuel_type").toLowerCase(Locale.ROOT);
        BigDecimal price = branchPrices.get(branchId).get(fuelType);
        if (price == null) throw invalid(text(branch, "branch_name") + " does not sell " + fuelType + ".");
        BigDecimal litres = positiveAmount(r, "litres", 3, "litres");
        String method = r.required("payment method", "payment_method");
        if (!method.equals("wallet")) throw invalid("Only wallet payment is available for fuel orders.");
        Provider p = provider("network", networkId);
        Wallet w = wallet(u, p, r.str("currency_code"));
        BigDecimal gross = litres.multiply(price).setScale(2, RoundingMode.HALF_UP);
        BigDecimal fromPoints = BigDecimal.ZERO;
        int points = 0;
        JsonObject rewards = r.object("rewards");
        if (rewards != null) {
            JsonElement pts = rewards.get("points");
            JsonElement pin = rewards.get("pin");
            if (pts == null || pts.isJsonNull() || pts.getAsInt() <= 0) throw invalid("Use at least 1 reward point.");
            points = pts.getAsInt();
            checkPin(u, pin == null || pin.isJsonNull() ? "" : pin.getAsString());
            int balance = u.networkPoints.getOrDefault(networkId, 0);
            if (points > balance) throw invalid("Not enough reward points: your balance is " + balance + ".");
            fromPoints = new BigDecimal(POINT_VALUE).multiply(BigDecimal.valueOf(points)).setScale(2, RoundingMode.HALF_UP);
            if (fromPoints.compareTo(gross) > 0) throw invalid("That is more points than this order needs.");
        }
        BigDecimal remainder = gross.subtract(fromPoints);
        if (remainder.compareTo(w.available) > 0) {
            throw invalid("Insufficient wallet balance: " + money(remainder) + " needed, " + money(w.available) + " available.");
        }
        w.available = w.available.subtract(remainder);
        w.held = w.held.add(remainder);
        long id = nextId();
        String reference = text(network, "network_code") + "-" + id;
        if (points > 0) addNetworkPoints(u, networkId, -points, "redeem", "Redeemed on order " + reference);
        addNetworkPoints(u, networkId, litres.intValue(), "earn", "Earned on order " + reference);
        String expires = hoursFromNow(24);
        JsonObject voucher = obj("number", "V" + digits(10), "pin", digits(4), "status", "active",
                "expires_at", expires, "redeemed_at", null);
        String time = now();
        JsonObject order = obj("id", id, "fuel_network_id", networkId, "order_reference", reference,
                "branch_id", branchId, "driver_id", u.id, "company_truck_id", r.lng("company_truck_id"),
                "payment_method", method, "status", "accepted", "fuel_type", fuelType, "currency_code", w.currency,
                "requested_litres", litres.setScale(3, RoundingMode.HALF_UP).toPlainString(), "actual_litres", null,
                "selling_price_per_litre", money(price), "customer_gross_value", money(gross),
                "expires_at", expires, "accepted_at", time, "completed_at", null, "created_at", time,
                "voucher", voucher, "dispute", null);
        u.networkOrders.add(order);
        if (key != null) u.idempotent.put("norder:" + key, order);
        JsonObject fuelOrder = mirrorFuelOrder(u, reference, text(network, "trading_name"), fuelType, litres, w.currency,
                price, remainder, text(branch, "branch_name"), null, voucher);
        networkHolds.put(id, new NetworkHold(u, w, remainder, fuelOrder));
        notify(u, "fuel_order_ready", "Fuel voucher ready",
                "Your " + fuelType + " voucher for order " + reference + " is ready.", null, null,
                "fuel-orders/" + idOf(fuelOrder), "high");
        return reply("Fuel order placed.", obj("network_id", networkId, "order", order));
    }

    /** The wallet money an accepted network order holds, and its Melvo-lin mirror, by order id. */
    private record NetworkHold(User user, Wallet wallet, BigDecimal amount, JsonObject mirror) {}
    private final Map<Long, NetworkHold> networkHolds = new HashMap<>();

    /**
     * A station dispenses an accepted order in full: the voucher is redeemed, the held money is
     * captured, and the order and its Melvo-lin mirror read completed.
     */
    void completeNetworkOrder(long orderId) {
        NetworkHold hold = networkHolds.get(orderId);
        if (hold == null) throw new IllegalArgumentException("No fuel-network order " + orderId + ".");
        JsonObject o = null;
        for (JsonObject candidate : hold.user().networkOrders) if (idOf(candidate) == orderId) o = candidate;
        if (o == null || !"accepted".equals(text(o, "status"))) {
            throw new IllegalStateException("Only an accepted order can be completed.");
        }
        String time = now();
        o.addProperty("status", "completed");
        o.addProperty("actual_litres", text(o, "requested_litres"));
        o.addProperty("completed_at", time);
        JsonObject voucher = o.getAsJsonObject("voucher");
        voucher.addProperty("status", "redeemed");
        voucher.addProperty("redeemed_at", time);
        hold.wallet().held = hold.wallet().held.subtract(hold.amount());
        networkHolds.remove(orderId);
        JsonObject fo = hold.mirror();
        fo.addProperty("status_code", "completed");
        fo.addProperty("status_label", "Completed");
        fo.addProperty("is_collectible", false);
        fo.addProperty("captured_amount", money(hold.amount()));
        fo.getAsJsonObject("voucher").addProperty("status", "redeemed");
        fo.getAsJsonObject("voucher").addProperty("redeemed_at", time);
        hold.user().fuelOrderEvents.computeIfAbsent(idOf(fo), k -> new ArrayList<>()).add(obj("id", nextId(),
                "event_type", "completed", "status_code", "completed", "reason", null, "created_at", time,
                "user_name", text(fo, "partner_name")));
    }

    private Object networkOrders(Req r) {
        long networkId = idOf(network(r.id(0)));
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : reversed(r.user.networkOrders)) {
            if (o.get("fuel_network_id").getAsLong() == networkId) list.add(o);
        }
        return reply("Fuel orders.", obj("network_id", networkId, "orders", list, "page", 1, "per_page", Math.max(list.size(), 20)));
    }

    private Object networkReceipt(Req r) {
        JsonObject o = networkOrder(r.user, r.id(0), r.id(1));
        String status = text(o, "status");
        if (!List.of("accepted", "partially_redeemed", "completed", "disputed").contains(status)) {
            throw invalid("A receipt is only available for an accepted order.");
        }
        String litres = text(o, "actual_litres") != null ? text(o, "actual_litres") : text(o, "requested_litres");
        return reply("Receipt.", obj("receipt", obj("order_reference", text(o, "order_reference"),
                "network_id", o.get("fuel_network_id").getAsLong(), "branch_id", o.get("branch_id").getAsLong(),
                "buyer_type", "driver", "buyer_id", r.user.id, "fuel_type", text(o, "fuel_type"), "litres", litres,
                "currency_code", text(o, "currency_code"), "price_per_litre", text(o, "selling_price_per_litre"),
                "gross_value", text(o, "customer_gross_value"), "completed_at", text(o, "completed_at"),
                "custody_notice", "The fuel stays in the network's custody until the voucher is redeemed at the pump.")));
    }

    private Object networkDispute(Req r) {
        JsonObject o = networkOrder(r.user, r.id(0), r.id(1));
        String reason = r.required("reason", "reason");
        JsonElement existing = o.get("dispute");
        if (existing != null && existing.isJsonObject() && "open".equals(text(existing.getAsJsonObject(), "status"))) {
            throw invalid("A dispute is already open for this order.");
        }
        JsonObject dispute = obj("id", nextId(), "status", "open", "reason", reason, "opened_at", now(),
                "resolved_at", null, "resolution_type", null, "resolution_notes", null);
        o.add("dispute", dispute);
        o.addProperty("status", "disputed");
        return reply("Dispute opened.", obj("dispute", dispute));
    }

    // ---------------------------------------------------------------- Melvo-lin fuel orders

    private JsonObject mirrorFuelOrder(User u, String reference, String partner, String fuelType, BigDecimal litres,
            String currency, BigDecimal price, BigDecimal reserved, String locationName, String locationAddress,
            JsonObject voucher) {
        long id = nextId();
        String time = now();
        JsonObject fo = obj("id", id, "order_reference", reference, "status_code", "accepted",
                "status_label", "Voucher ready", "is_collectible", true, "partner_name", partner,
                "litres_ordered", litres.setScale(3, RoundingMode.HALF_UP).toPlainString(), "currency_code", currency,
                "price_per_litre", money(price), "fuel_type", fuelType, "created_at", time,
                "reserved_amount", money(reserved), "captured_amount", null, "commission_amount", null,
                "remainder_released", null, "expires_at", text(voucher, "expires_at"),
                "location_name", locationName, "location_address", locationAddress,
                "voucher", obj("number", text(voucher, "number"), "pin", text(voucher, "pin"), "status", "active",
                        "redeemed_at", null));
        u.fuelOrders.add(fo);
        String who = text(u.profile, "name");
        List<JsonObject> events = u.fuelOrderEvents.computeIfAbsent(id, k -> new ArrayList<>());
        events.add(obj("id", nextId(), "event_type", "created", "status_code", "pending",
                "reason", null, "created_at", time, "user_name", who));
        events.add(obj("id", nextId(), "event_type", "accepted", "status_code", "accepted",
                "reason", null, "created_at", time, "user_name", partner));
        return fo;
    }

    private Object fuelOrderDetail(Req r) {
        for (JsonObject fo : r.user.fuelOrders) {
            if (idOf(fo) == r.id(0)) {
                return reply("Fuel order.", obj("fuel_order", fo, "events",
                        r.user.fuelOrderEvents.getOrDefault(idOf(fo), new ArrayList<>())));
            }
        }
        throw notFound("Fuel order not found.");
    }

    // ---------------------------------------------------------------- provider wallets

    private JsonObject providerWalletJson(User u, Provider p, Wallet w, int page) {
        List<JsonObject> orders = new ArrayList<>();
        if (p.type.equals("supplier")) {
            for (ProviderOrder o : reversed(u.providerOrders)) {
                if (o.providerId == p.id && o.currency.equals(w.currency)) orders.add(o.wire);
            }
        } else {
            for (JsonObject o : reversed(u.networkOrders)) {
                if (o.get("fuel_network_id").getAsLong() != p.id) continue;
                orders.add(obj("id", idOf(o), "reference", text(o, "order_reference"),
                        "listing_title", text(o, "fuel_type") + " at " + text(branches.get(o.get("branch_id").getAsLong()), "branch_name"),
                        "status", text(o, "status"), "requested_litres", text(o, "requested_litres"),
                        "reserved_amount", text(o, "customer_gross_value"), "captured_amount", null));
            }
        }
        String fundingStatus = w.funding.isEmpty() ? null : text(w.funding.get(w.funding.size() - 1), "status");
        boolean supplier = p.type.equals("supplier");
        return obj("provider_type", p.type, "provider_id", p.id, "provider_name", p.name, "buyer_type", "driver",
                "buyer_id", u.id, "currency_code", w.currency, "wallet_id", w.id, "status", "active",
                "available", money(w.available), "held", money(w.held), "refund_held", money(w.refundHeld),
                "funding_status", fundingStatus, "bank_accounts", p.banks, "funding_requests", reversed(w.funding),
                "refund_requests", reversed(w.refunds), "orders", page(orders, (page - 1) * 10, 10),
                "permissions", obj("open", true, "fund", true, "refund", true, "order", supplier, "cancel", supplier),
                "page", page);
    }

    private static int pageNumber(int page) {
        if (page < 1 || page > 10000) throw invalid("The page must be between 1 and 10000.");
        return page;
    }

    private Object providerWallets(Req r) {
        List<JsonObject> choices = new ArrayList<>();
        for (Provider p : providers.values()) {
            boolean open = r.user.wallets.containsKey(p.type + ":" + p.id + ":" + p.currency);
            choices.add(obj("provider_type", p.type, "provider_id", p.id, "provider_name", p.name,
                    "buyer_type", "driver", "buyer_id", r.user.id, "currency_code", p.currency,
                    "wallet_state", open ? "active" : "not_opened"));
        }
        return reply("Provider wallets.", choices);
    }

    private Object providerWallet(Req r) {
        Provider p = provider(r.seg(0), r.id(1));
        Wallet w = wallet(r.user, p, r.seg(2));
        return reply("Wallet.", providerWalletJson(r.user, p, w, pageNumber(r.queryInt("page", 1))));
    }

    private Object providerOrderOptions(Req r) {
        Provider p = provider("supplier", r.id(0));
        Wallet w = wallet(r.user, p, r.seg(1));
        int page = pageNumber(r.queryInt("page", 1));
        return reply("Order options.", obj("wallet", providerWalletJson(r.user, p, w, 1),
                "listings", page(p.fuelListings, (page - 1) * 10, 10), "page", page));
    }

    private Object providerInstructions(Req r) {
        Provider p = provider(r.seg(0), r.id(1));
        Wallet w = wallet(r.user, p, r.seg(2));
        JsonObject rec = fundingRecord(w, r.id(3));
        JsonObject bank = bank(p, w.fundingBank.get(idOf(rec)));
        return reply("Payment instructions.", obj("bank_name", text(bank, "bank_name"),
                "account_holder", text(bank, "account_holder"), "account_number", p.fullAccountNumbers.get(idOf(bank)),
                "branch_code", text(bank, "branch_code"), "account_type", "Business cheque",
                "currency_code", w.currency, "payment_reference", text(rec, "reference"),
                "request_status", text(rec, "status")));
    }

    private ProviderOrder providerOrder(User u, long providerId, String currency, long orderId) {
        for (ProviderOrder o : u.providerOrders) {
            if (idOf(o.wire) == orderId && o.providerId == providerId && o.currency.equals(currency)) return o;
        }
        throw notFound("Order " + orderId + " not found.");
    }

    private Object providerVoucher(Req r) {
        Provider p = provider("supplier", r.id(0));
        Wallet w = wallet(r.user, p, r.seg(1));
        ProviderOrder o = providerOrder(r.user, p.id, w.currency, r.id(2));
        if (!"accepted".equals(text(o.wire, "status"))) throw invalid("This order has no active voucher.");
        return reply("Voucher.", obj("order_id", idOf(o.wire), "token", text(o.voucher, "number"),
                "pin", text(o.voucher, "pin"), "status", text(o.voucher, "status"), "expires_at", text(o.voucher, "expires_at")));
    }

    private JsonObject action(Wallet w, long id, String amount, String reference, String status, Long evidenceId) {
        return obj("id", id, "wallet_id", w.id, "currency_code", w.currency, "amount", amount, "reference", reference,
                "status", status, "evidence_id", evidenceId);
    }

    private Object providerAction(Req r) {
        User u = r.user;
        Provider p = provider(r.seg(0), r.id(1));
        Wallet w = wallet(u, p, r.seg(2));
        String action = r.seg(3);
        String key = r.required("idempotency_key", "idempotency_key");
        String replayKey = "pw:" + p.type + ":" + p.id + ":" + w.currency + ":" + action + ":" + key;
        if (u.idempotent.containsKey(replayKey)) return reply("Request already saved.", u.idempotent.get(replayKey));
        JsonObject result;
        switch (action) {
            case "funding": {
                BigDecimal amount = positiveAmount(r, "amount", 2, "amount");
                JsonObject rec = createFunding(w, p, amount, r.lng("bank_account_id"));
                result = action(w, idOf(rec), text(rec, "amount"), text(rec, "reference"), "pending", null);
                break;
            }
            case "refunds": {
                JsonObject rec = createRefund(w, positiveAmount(r, "amount", 2, "amount"));
                result = action(w, idOf(rec), text(rec, "amount"), null, "pending", null);
                break;
            }
            case "orders":
                result = providerPlaceOrder(r, p, w);
                break;
            case "cancel-order": {
                if (!p.type.equals("supplier")) throw invalid("Orders are placed with suppliers only.");
                Long orderId = r.lng("order_id");
                if (orderId == null) throw invalid("The order_id field is required.");
                ProviderOrder o = providerOrder(u, p.id, w.currency, orderId);
                String status = text(o.wire, "status");
                if (!"pending".equals(status) && !"accepted".equals(status)) {
                    throw invalid("This order can no longer be cancelled.");
                }
                w.held = w.held.subtract(o.reserved);
                w.available = w.available.add(o.reserved);
                o.wire.addProperty("status", "cancelled");
                o.voucher.addProperty("status", "cancelled");
                for (JsonObject fo : u.fuelOrders) {
                    if (idOf(fo) != o.fuelOrderId) continue;
                    fo.addProperty("status_code", "cancelled");
                    fo.addProperty("status_label", "Cancelled");
                    fo.addProperty("is_collectible", false);
                    fo.addProperty("remainder_released", money(o.reserved));
                    fo.getAsJsonObject("voucher").addProperty("status", "cancelled");
                    u.fuelOrderEvents.get(o.fuelOrderId).add(obj("id", nextId(), "event_type", "cancelled",
                            "status_code", "cancelled", "reason", "Cancelled by the driver",
                            "created_at", now(), "user_name", text(u.profile, "name")));
                }
                result = action(w, orderId, money(o.reserved), text(o.wire, "reference"), "cancelled", null);
                break;
            }
            default:
                throw notFound("Unknown wallet action " + action + ".");
        }
        u.idempotent.put(replayKey, result);
        return reply("Request saved.", result);
    }

    private JsonObject providerPlaceOrder(Req r, Provider p, Wallet w) {
        User u = r.user;
        if (!p.type.equals("supplier")) throw invalid("Orders are placed with suppliers only.");
        Long listingId = r.lng("listing_id");
        Long locationId = r.lng("location_id");
        if (listingId == null) throw invalid("The listing_id field is required.");
        if (locationId == null) throw invalid("The location_id field is required.");
        JsonObject listing = null;
        for (JsonObject l : p.fuelListings) if (idOf(l) == listingId) listing = l;
        if (listing == null) throw invalid("Fuel listing " + listingId + " is not offered by " + p.name + ".");
        if (listing.get("location_id").getAsLong() != locationId) throw invalid("That listing is not sold at this location.");
        BigDecimal litres = positiveAmount(r, "litres", 3, "litres");
        JsonObject vehicle = r.object("personal_vehicle");
        String registration = vehicle == null ? null : text(vehicle, "registration_number");
        String description = vehicle == null ? null : text(vehicle, "description");
        if (registration == null || registration.isBlank()) throw invalid("The vehicle registration number is required.");
        if (description == null || description.isBlank()) throw invalid("The vehicle description is required.");
        BigDecimal price = new BigDecimal(text(listing, "price_numeric"));
        BigDecimal reserved = litres.multiply(price).setScale(2, RoundingMode.HALF_UP);
        if (reserved.compareTo(w.available) > 0) {
            throw invalid("Insufficient wallet balance: " + money(reserved) + " needed, " + money(w.available) + " available.");
        }
        w.available = w.available.subtract(reserved);
        w.held = w.held.add(reserved);
        long id = nextId();
        String reference = "SUP-" + id;
        ProviderOrder o = new ProviderOrder();
        o.providerId = p.id;
        o.currency = w.currency;
        o.reserved = reserved;
        o.voucher = obj("number", "T" + digits(10), "pin", digits(4), "status", "active", "expires_at", hoursFromNow(48));
        o.wire = obj("id", id, "reference", reference, "listing_title", text(listing, "title"), "status", "accepted",
                "requested_litres", litres.setScale(3, RoundingMode.HALF_UP).toPlainString(),
                "reserved_amount", money(reserved), "captured_amount", null);
        JsonObject location = locations.get(locationId);
        JsonObject fo = mirrorFuelOrder(u, reference, p.name, text(listing, "title"), litres, w.currency, price, reserved,
                text(location, "location_name"), text(location, "physical_address"), o.voucher);
        o.fuelOrderId = idOf(fo);
        u.providerOrders.add(o);
        notify(u, "fuel_order_ready", "Fuel voucher ready", "Your voucher for order " + reference + " is ready.",
                null, null, "fuel-orders/" + o.fuelOrderId, "high");
        return action(w, id, money(reserved), reference, "accepted", null);
    }

    private Object providerProof(Req r) {
        User u = r.user;
        Provider p = provider(r.seg(0), r.id(1));
        Wallet w = wallet(u, p, r.seg(2));
        Long fundingId = r.lng("funding_request_id", "wallet_id", "walletId");
        if (fundingId == null) throw invalid("The funding_request_id field is required.");
        String key = r.str("idempotency_key", "file_name", "fileName");
        Part proof = r.file("proof");
        if (proof == null) proof = r.file("file");
        if (proof == null) throw invalid("Attach the proof of payment.");
        if (proof.bytes.length == 0 || proof.bytes.length > 5 * 1024 * 1024) {
            throw invalid("Choose a PDF, JPEG or PNG no larger than 5 MB.");
        }
        String type = proof.contentType == null ? "" : proof.contentType.toLowerCase(Locale.ROOT);
        if (!List.of("application/pdf", "image/jpeg", "image/png").contains(type)) throw invalid("Choose PDF, JPEG or PNG.");
        String replayKey = key == null ? null : "proof:" + fundingId + ":" + key;
        if (replayKey != null && u.idempotent.containsKey(replayKey)) {
            return reply("Proof already received.", u.idempotent.get(replayKey));
        }
        JsonObject rec = fundingRecord(w, fundingId);
        if (!"pending".equals(text(rec, "status"))) throw invalid("This funding request is no longer waiting for proof.");
        long evidenceId = nextId();
        uploads.put(evidenceId, proof.bytes);
        approveFunding(w, rec);
        JsonObject result = action(w, fundingId, text(rec, "amount"), text(rec, "reference"), text(rec, "status"), evidenceId);
        if (replayKey != null) u.idempotent.put(replayKey, result);
        return reply("Proof of payment received.", result);
    }

    // ================================================================ trips

    private TripRec trip(User u, long id) {
        for (TripRec t : u.trips) if (idOf(t.trip) == id) return t;
        throw notFound("Trip not found.");
    }

    private String statusLabel(String code) {
        for (JsonElement s : tripStatuses) {
            if (text(s.getAsJsonObject(), "code").equals(code)) return text(s.getAsJsonObject(), "label");
        }
        return null;
    }

    private void setTripStatus(TripRec t, String code, String notes, Double lat, Double lng, String recordedAt) {
        String time = recordedAt == null ? now() : recordedAt;
        t.trip.addProperty("current_status_code", code);
        t.trip.addProperty("current_status_label", statusLabel(code));
        t.trip.addProperty("updated_at", now());
        t.events.add(obj("id", nextId(), "status_code", code, "notes", notes, "location_name", null, "recorded_at", time));
        if (lat != null && lng != null) t.points.add(obj("latitude", lat, "longitude", lng, "recorded_at", time));
    }

    private static boolean terminal(TripRec t) {
        String code = text(t.trip, "current_status_code");
        return "completed".equals(code) || "cancelled".equals(code);
    }

    private static boolean started(TripRec t) {
        return text(t.trip, "actual_start_time") != null && !terminal(t);
    }

    private Object listTrips(Req r) {
        User u = r.user;
        List<JsonObject> trips = new ArrayList<>();
        for (TripRec t : reversed(u.trips)) trips.add(t.trip);
        return reply(trips.isEmpty() ? "No trips yet." : "Trips retrieved.", obj("trips_enabled", true,
                "can_create_trips", true, "driver_type", u.driverType, "trucking_company_id", u.companyId, "trips", trips));
    }

    private static final String[] TRIP_OPTIONAL_TEXT = {"customer_contact_number", "pickup_location_name",
        "delivery_location_name", "vehicle_details", "trailer_1_details", "trailer_2_details", "tonnage_unit",
        "start_date", "notes", "instructions"};

    TripRec newTrip(User u, JsonObject fields, String status, String source, String ownership) {
        TripRec t = new TripRec();
        String time = now();
        t.trip = obj("id", nextId(), "load_reference", null, "customer_name", null, "customer_contact_number", null,
                "pickup_location_name", null, "pickup_address", null, "pickup_lat", null, "pickup_lng", null,
                "delivery_location_name", null, "delivery_address", null, "delivery_lat", null, "delivery_lng", null,
                "vehicle_details", null, "trailer_1_details", null, "trailer_2_details", null, "cargo_type", null,
                "tonnage", null, "tonnage_unit", null, "start_date", null, "estimated_delivery_date", null,
                "actual_start_time", null, "actual_end_time", null, "current_status_code", status,
                "current_status_label", statusLabel(status), "reconciliation_status_code", "open", "notes", null,
                "instructions", null, "source", source, "ownership_type", ownership,
                "trucking_company_id", u.companyId, "created_at", time, "updated_at", time);
        for (Map.Entry<String, JsonElement> e : fields.entrySet()) t.trip.add(e.getKey(), e.getValue());
        t.events.add(obj("id", nextId(), "status_code", status, "notes", "Trip created", "location_name", null,
                "recorded_at", time));
        u.trips.add(t);
        return t;
    }

    private Object createTrip(Req r) {
        User u = r.user;
        JsonObject fields = new JsonObject();
        String[][] required = {{"load_reference", "load reference"}, {"customer_name", "customer name"},
            {"pickup_address", "pickup address"}, {"delivery_address", "delivery address"},
            {"cargo_type", "cargo type"}, {"estimated_delivery_date", "estimated delivery date"}};
        for (String[] f : required) fields.addProperty(f[0], r.required(f[1], f[0]));
        for (String key : TRIP_OPTIONAL_TEXT) fields.addProperty(key, r.str(key));
        for (String key : new String[] {"pickup_lat", "pickup_lng", "delivery_lat", "delivery_lng", "tonnage"}) {
            fields.add(key, json(r.dbl(key)));
        }
        checkLatLng(r.dbl("pickup_lat"), r.dbl("pickup_lng"));
        checkLatLng(r.dbl("delivery_lat"), r.dbl("delivery_lng"));
        Double tonnage = r.dbl("tonnage");
        if (tonnage != null && tonnage < 0) throw invalid("The tonnage cannot be negative.");
        String ref = text(fields, "load_reference");
        for (TripRec t : u.trips) {
            if (ref.equalsIgnoreCase(text(t.trip, "load_reference"))) throw invalid("A trip with load reference " + ref + " already exists.");
        }
        String ownership = "company_linked".equals(u.driverType) ? "company_driver_created" : "independent_driver";
        TripRec t = newTrip(u, fields, "pending", "driver_app", ownership);
        return reply("Trip created.", t.trip);
    }

    private Object activeTrip(Req r) {
        for (TripRec t : reversed(r.user.trips)) if (started(t)) return reply("Active trip.", t.trip);
        return reply("No active trip.", null);
    }

    private Object tripByRef(Req r) {
        for (TripRec t : r.user.trips) {
            if (r.seg(0).equalsIgnoreCase(text(t.trip, "load_reference"))) return reply("Trip retrieved.", t.trip);
        }
        throw notFound("No trip has load reference " + r.seg(0) + ".");
    }

    private JsonObject tripDetail(TripRec t) {
        List<JsonObject> trailers = new ArrayList<>();
        for (int i = 1; i <= 2; i++) {
            String details = text(t.trip, "trailer_" + i + "_details");
            if (details != null) {
                trailers.add(obj("id", i, "registration_number", details, "trailer_type", i == 1 ? "lead" : "pup", "position", i));
            }
        }
        List<JsonObject> funds = new ArrayList<>();
        for (Map.Entry<String, Double> e : t.funds.entrySet()) {
            funds.add(obj("currency_code", e.getKey(), "total_issued", e.getValue()));
        }
        Map<String, Double> spent = new TreeMap<>();
        for (JsonObject e : t.expenses) spent.merge(text(e, "currency_code"), number(e, "amount"), Double::sum);
        List<JsonObject> expenseSummary = new ArrayList<>();
        for (Map.Entry<String, Double> e : spent.entrySet()) {
            expenseSummary.add(obj("currency_code", e.getKey(), "total_spent", round(e.getValue(), 2)));
        }
        JsonObject route = null;
        Double pLat = number(t.trip, "pickup_lat"), pLng = number(t.trip, "pickup_lng");
        Double dLat = number(t.trip, "delivery_lat"), dLng = number(t.trip, "delivery_lng");
        if (pLat != null && pLng != null && dLat != null && dLng != null) {
            double km = haversineKm(pLat, pLng, dLat, dLng);
            route = obj("coordinates", List.of(obj("lat", pLat, "lng", pLng), obj("lat", dLat, "lng", dLng)),
                    "distance_km", round(km, 1), "duration_minutes", minutesAt60(km), "sent_at", text(t.trip, "created_at"),
                    "warning", "Straight-line estimate at 60 km/h.");
        }
        return obj("trip", t.trip, "trailers", trailers, "status_events", t.events, "location_points", t.points,
                "documents", t.documents, "expenses", t.expenses, "funds_summary", funds,
                "expense_summary", expenseSummary, "route", route, "stops", List.of());
    }

    private Object startTrip(Req r) {
        TripRec t = trip(r.user, r.id(0));
        String code = text(t.trip, "current_status_code");
        if (!"pending".equals(code) && !"dispatched".equals(code)) {
            throw invalid("Only a pending or dispatched trip can be started.");
        }
        for (TripRec other : r.user.trips) {
            if (other != t && started(other)) {
                throw invalid("Finish your active trip " + text(other.trip, "load_reference") + " first.");
            }
        }
        Double lat = r.dbl("latitude"), lng = r.dbl("longitude");
        checkLatLng(lat, lng);
        t.trip.addProperty("actual_start_time", now());
        setTripStatus(t, "in_transit", "Journey started", lat, lng, r.str("gps_recorded_at", "gpsRecordedAt"));
        notify(r.user, "trip_started", "Trip started", "Trip " + text(t.trip, "load_reference") + " is in transit.",
                null, idOf(t.trip), null, "normal");
        return reply("Journey started.", t.trip);
    }

    private Object tripStatus(Req r) {
        TripRec t = trip(r.user, r.id(0));
        String code = r.required("status_code", "status_code", "statusCode", "status");
        if (statusLabel(code) == null) throw invalid("Unknown trip status " + code + ".");
        if (terminal(t)) throw invalid("This trip is already " + text(t.trip, "current_status_label").toLowerCase(Locale.ROOT) + ".");
        if (text(t.trip, "actual_start_time") == null && !List.of("pending", "dispatched", "cancelled").contains(code)) {
            throw invalid("Start the trip before setting it to " + statusLabel(code).toLowerCase(Locale.ROOT) + ".");
        }
        Double lat = r.dbl("latitude"), lng = r.dbl("longitude");
        checkLatLng(lat, lng);
        if ("completed".equals(code)) t.trip.addProperty("actual_end_time", now());
        setTripStatus(t, code, r.str("notes"), lat, lng, r.str("timestamp", "recorded_at", "recordedAt"));
        return reply("Trip status updated.", t.trip);
    }

    private Object completeTrip(Req r) {
        TripRec t = trip(r.user, r.id(0));
        if (terminal(t)) throw invalid("This trip is already " + text(t.trip, "current_status_label").toLowerCase(Locale.ROOT) + ".");
        if (text(t.trip, "actual_start_time") == null) throw invalid("Start the trip before completing it.");
        Double lat = r.dbl("latitude"), lng = r.dbl("longitude");
        checkLatLng(lat, lng);
        t.trip.addProperty("actual_end_time", now());
        setTripStatus(t, "completed", "Trip completed", lat, lng, r.str("gps_recorded_at", "gpsRecordedAt"));
        return reply("Trip completed.", t.trip);
    }

    private String documentLabel(String code) {
        for (JsonElement d : documentTypes) {
            if (text(d.getAsJsonObject(), "code").equals(code)) return text(d.getAsJsonObject(), "label");
        }
        return null;
    }

    private Object uploadDocument(Req r, boolean pod) {
        TripRec t = trip(r.user, r.id(0));
        if ("cancelled".equals(text(t.trip, "current_status_code"))) throw invalid("This trip was cancelled.");
        String type = r.required("document type", "document_type_code");
        String label = documentLabel(type);
        if (label == null) throw invalid("Unknown document type " + type + ".");
        Part file = r.file("file");
        if (file == null) throw invalid("Attach a file to upload.");
        if (file.bytes.length == 0) throw invalid("The uploaded file is empty.");
        Double lat = r.dbl("latitude"), lng = r.dbl("longitude");
        checkLatLng(lat, lng);
        boolean flagged = false;
        String reason = null;
        if (pod) {
            Double dLat = number(t.trip, "delivery_lat"), dLng = number(t.trip, "delivery_lng");
            if (lat == null || lng == null) {
                flagged = true;
                reason = "No GPS location was captured with this proof of delivery.";
            } else if (dLat != null && dLng != null) {
                double km = haversineKm(lat, lng, dLat, dLng);
                if (km > 2.0) {
                    flagged = true;
                    reason = String.format(Locale.US, "Captured %.1f km from the delivery address.", km);
                }
            }
        }
        long id = nextId();
        uploads.put(id, file.bytes);
        JsonObject doc = obj("id", id, "document_type_code", type, "title", label, "notes", r.str("notes"),
                "file_name", file.fileName, "mime_type", file.contentType == null ? "application/octet-stream" : file.contentType,
                "is_geo_flagged", flagged, "uploaded_at", now());
        t.documents.add(doc);
        if (!pod) return reply("Document uploaded.", doc);
        boolean changed = false;
        String code = text(t.trip, "current_status_code");
        if ("in_transit".equals(code) || "at_delivery".equals(code)) {
            setTripStatus(t, "delivered", "Proof of delivery uploaded", lat, lng, r.str("captured_at"));
            changed = true;
        }
        return reply("Proof of delivery uploaded.", obj("id", id, "is_geo_flagged", flagged, "geo_flag_reason", reason,
                "trip_status_changed", changed, "new_trip_status_code", changed ? "delivered" : null));
    }

    private Object submitExpense(Req r) {
        TripRec t = trip(r.user, r.id(0));
        String category = r.required("category", "category_code");
        boolean known = false;
        for (JsonElement c : expenseCategories) known |= text(c.getAsJsonObject(), "code").equals(category);
        if (!known) throw invalid("Unknown expense category " + category + ".");
        String currency = r.required("currency", "currency_code");
        if (!currency.matches("[A-Za-z]{3}")) throw invalid("The currency must be a 3-letter code.");
        currency = currency.toUpperCase(Locale.ROOT);
        BigDecimal amount = positiveAmount(r, "amount", 2, "amount");
        String when = r.required("expense date and time", "expense_datetime");
        Double lat = r.dbl("latitude"), lng = r.dbl("longitude");
        checkLatLng(lat, lng);
        Long receiptId = null;
        Part file = r.file("file");
        if (file != null) {
            if (file.bytes.length == 0) throw invalid("The receipt file is empty.");
            receiptId = nextId();
            uploads.put(receiptId, file.bytes);
        }
        boolean unallocated = !t.funds.containsKey(currency);
        double spent = amount.doubleValue();
        for (JsonObject e : t.expenses) if (currency.equals(text(e, "currency_code"))) spent += number(e, "amount");
        boolean overspent = !unallocated && spent > t.funds.get(currency) + 1e-9;
        long id = nextId();
        t.expenses.add(obj("id", id, "category_code", category, "currency_code", currency,
                "is_unallocated_currency", unallocated, "is_overspent", overspent, "amount", amount.doubleValue(),
                "expense_datetime", when, "supplier_name", r.str("supplier_name"), "notes", r.str("notes"),
                "status", "submitted"));
        return reply("Expense submitted.", obj("expense_id", id, "receipt_id", receiptId, "status", "submitted"));
    }

    // ================================================================ marketplace

    private boolean inCategory(JsonObject listing, Integer category) {
        if (category == null) return true;
        for (JsonElement c : listing.getAsJsonArray("categories")) {
            if (c.getAsJsonObject().get("id").getAsInt() == category) return true;
        }
        return false;
    }

    private Integer categoryParam(Req r) {
        String c = r.query.get("category");
        if (c == null || c.isEmpty()) return null;
        try {
            return Integer.parseInt(c);
        } catch (NumberFormatException e) {
            throw invalid("The category parameter must be a category id.");
        }
    }

    private Object allServices(Req r) {
        Integer category = categoryParam(r);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject l : listings.values()) if (inCategory(l, category)) list.add(l);
        return reply("Services.", obj("services", page(list, r.queryInt("offset", 0), r.queryInt("limit", 0))));
    }

    private Object searchServices(Req r) {
        Integer category = categoryParam(r);
        String q = r.query.getOrDefault("q", "").trim().toLowerCase(Locale.ROOT);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject l : listings.values()) {
            if (!inCategory(l, category)) continue;
            String hay = (text(l, "title") + " " + text(l, "description") + " " + text(l, "business_name") + " "
                    + text(l, "category_name") + " " + text(l, "location_name")).toLowerCase(Locale.ROOT);
            if (hay.contains(q)) list.add(l);
        }
        return reply(list.isEmpty() ? "No services match your search." : "Search results.",
                page(list, r.queryInt("offset", 0), r.queryInt("limit", 0)));
    }

    private Object businessLocations(Req r) {
        return reply("Business locations.",
                page(new ArrayList<>(locations.values()), r.queryInt("offset", 0), r.queryInt("limit", 0)));
    }

    private List<JsonObject> reviewsFor(Long listingId, Long merchantId) {
        List<JsonObject> out = new ArrayList<>();
        for (Review rv : reviews) {
            if ((listingId != null && rv.listingId == listingId) || (merchantId != null && rv.merchantId == merchantId)) {
                out.add(rv.wire);
            }
        }
        return out;
    }

    private static Double average(List<JsonObject> reviews) {
        if (reviews.isEmpty()) return null;
        double sum = 0;
        for (JsonObject rv : reviews) sum += rv.get("rating").getAsDouble();
        return round(sum / reviews.size(), 1);
    }

    private Object listingDetails(Req r) {
        JsonObject l = listings.get(r.id(0));
        if (l == null) throw notFound("Listing not found.");
        JsonObject m = merchants.get(l.get("merchant_id").getAsLong());
        List<JsonObject> rv = reviewsFor(idOf(l), null);
        return reply("Listing.", obj("id", idOf(l), "merchant_id", idOf(m), "title", text(l, "title"),
                "description", text(l, "description"), "price", text(l, "price"), "price_numeric", number(l, "price_numeric"),
                "currency_code", text(l, "currency_code"), "business_name", text(m, "business_name"),
                "merchant_address", text(m, "physical_address"), "location_name", text(l, "location_name"),
                "location_address", text(l, "location_address"), "main_image_url", null, "images", List.of(),
                "categories", l.get("categories"), "features", listingFeatures.getOrDefault(idOf(l), List.of()),
                "reviews", rv, "total_reviews", rv.size(), "average_rating", average(rv),
                "discount_percentage", l.get("discount_percentage")));
    }

    private Object merchantDetails(Req r) {
        JsonObject m = merchants.get(r.id(0));
        if (m == null) throw notFound("Merchant not found.");
        List<JsonObject> own = new ArrayList<>();
        for (JsonObject l : listings.values()) if (l.get("merchant_id").getAsLong() == idOf(m)) own.add(l);
        List<JsonObject> rv = reviewsFor(null, idOf(m));
        JsonObject out = m.deepCopy();
        out.add("total_listings", json(own.size()));
        out.add("listings", json(own));
        out.add("reviews", json(rv));
        out.add("average_rating", json(average(rv)));
        out.add("total_reviews", json(rv.size()));
        return reply("Merchant.", out);
    }

    private Object placeOrder(Req r) {
        User u = r.user;
        JsonArray items = r.array("items");
        if (items == null || items.size() == 0) throw invalid("Your cart is empty.");
        Map<String, List<JsonObject[]>> groups = new LinkedHashMap<>();
        Map<String, List<Integer>> quantities = new LinkedHashMap<>();
        for (JsonElement e : items) {
            if (!e.isJsonObject()) throw invalid("Each item must be an object.");
            JsonObject item = e.getAsJsonObject();
            JsonElement idElement = item.get("listing_id");
            if (idElement == null || idElement.isJsonNull()) throw invalid("Each item needs a listing_id.");
            long listingId = idElement.getAsLong();
            JsonElement q = item.get("quantity");
            int quantity = q == null || q.isJsonNull() ? 1 : q.getAsInt();
            if (quantity < 1) throw invalid("The quantity must be at least 1.");
            JsonObject listing = listings.get(listingId);
            if (listing == null) throw invalid("Listing " + listingId + " is no longer available.");
            JsonElement location = listing.get("location_id");
            String key = location == null || location.isJsonNull()
                    ? "listing_" + listingId + "_no_location"
                    : listing.get("merchant_id").getAsLong() + "_" + location.getAsLong();
            groups.computeIfAbsent(key, k -> new ArrayList<>()).add(new JsonObject[] {listing});
            quantities.computeIfAbsent(key, k -> new ArrayList<>()).add(quantity);
        }
        JsonObject arrivals = r.object("estimated_arrivals");
        String arrival = r.str("estimated_arrival");
        String vehicle = r.str("vehicle_info");
        String instructions = r.str("special_instructions");
        String checkout = "chk_" + nextId();
        List<JsonObject> created = new ArrayList<>();
        BigDecimal grand = BigDecimal.ZERO;
        for (Map.Entry<String, List<JsonObject[]>> g : groups.entrySet()) {
            BigDecimal total = BigDecimal.ZERO;
            int count = 0;
            JsonArray lines = new JsonArray();
            List<Integer> qs = quantities.get(g.getKey());
            JsonObject first = g.getValue().get(0)[0];
            for (int i = 0; i < g.getValue().size(); i++) {
                JsonObject listing = g.getValue().get(i)[0];
                int quantity = qs.get(i);
                BigDecimal price = BigDecimal.valueOf(number(listing, "price_numeric"));
                total = total.add(price.multiply(BigDecimal.valueOf(quantity)));
                count += quantity;
                lines.add(obj("listing_id", idOf(listing), "quantity", quantity, "unit_price", price.doubleValue()));
            }
            total = total.setScale(2, RoundingMode.HALF_UP);
            grand = grand.add(total);
            String eta = arrivals != null && arrivals.has(g.getKey()) && !arrivals.get(g.getKey()).isJsonNull()
                    ? arrivals.get(g.getKey()).getAsString() : arrival;
            JsonObject m = merchants.get(first.get("merchant_id").getAsLong());
            long id = nextId();
            String booking = "BK-" + id;
            OrderRec o = new OrderRec();
            o.checkoutSessionId = checkout;
            o.vehicleInfo = vehicle;
            o.specialInstructions = instructions;
            o.items = lines;
            o.summary = obj("id", id, "booking_reference", booking, "grand_total", total.doubleValue(),
                    "order_status", "pending", "estimated_arrival", eta, "business_name", text(m, "business_name"),
                    "merchant_image", null, "business_email", text(m, "business_email"),
                    "business_contact_number", text(m, "business_contact_number"),
                    "business_whatsapp_number", text(m, "business_whatsapp_number"),
                    "merchant_address", text(first, "location_address"), "items_count", count, "created_at", now());
            u.orders.add(o);
            created.add(obj("id", id, "booking_reference", booking, "merchant_id", idOf(m), "total", total.doubleValue(),
                    "items_count", count));
            notify(u, "booking_request", "Order sent", "Order " + booking + " was sent to " + text(m, "business_name") + ".",
                    id, null, null, "normal");
        }
        return reply(created.size() == 1 ? "Order placed." : created.size() + " orders placed.",
                obj("orders_created", created.size(), "orders", created, "grand_total", grand.setScale(2, RoundingMode.HALF_UP).doubleValue()));
    }

    private Object orders(Req r) {
        String status = r.query.get("status");
        Map<String, List<OrderRec>> groups = new LinkedHashMap<>();
        for (OrderRec o : reversed(r.user.orders)) {
            if (status != null && !status.isEmpty() && !status.equalsIgnoreCase(text(o.summary, "order_status"))) continue;
            groups.computeIfAbsent(o.checkoutSessionId, k -> new ArrayList<>()).add(o);
        }
        List<JsonObject> out = new ArrayList<>();
        for (Map.Entry<String, List<OrderRec>> g : groups.entrySet()) {
            List<OrderRec> members = reversed(g.getValue());
            List<JsonObject> summaries = new ArrayList<>();
            BigDecimal total = BigDecimal.ZERO;
            String eta = null;
            java.util.Set<String> statuses = new java.util.LinkedHashSet<>();
            for (OrderRec o : members) {
                summaries.add(o.summary);
                total = total.add(BigDecimal.valueOf(number(o.summary, "grand_total")));
                if (eta == null) eta = text(o.summary, "estimated_arrival");
                statuses.add(text(o.summary, "order_status"));
            }
            String overall = statuses.size() == 1 ? statuses.iterator().next()
                    : statuses.contains("pending") ? "pending" : "partially_cancelled";
            OrderRec first = members.get(0);
            out.add(obj("checkout_session_id", g.getKey(), "orders", summaries,
                    "total_amount", total.setScale(2, RoundingMode.HALF_UP).doubleValue(),
                    "order_date", text(first.summary, "created_at"), "estimated_arrival", eta,
                    "vehicle_model", first.vehicleInfo, "overall_status", overall));
        }
        return reply("Orders.", page(out, r.queryInt("offset", 0), r.queryInt("limit", 20)));
    }

    private Object cancelOrder(Req r) {
        for (OrderRec o : r.user.orders) {
            if (idOf(o.summary) != r.id(0)) continue;
            if (!"pending".equals(text(o.summary, "order_status"))) throw invalid("Only pending orders can be cancelled.");
            o.summary.addProperty("order_status", "cancelled");
            notify(r.user, "booking_cancelled", "Order cancelled",
                    "Order " + text(o.summary, "booking_reference") + " was cancelled.", r.id(0), null, null, "normal");
            return reply("Order cancelled.", obj("id", r.id(0), "order_status", "cancelled"));
        }
        throw notFound("Order not found.");
    }

    // ================================================================ SOS, incidents

    private JsonObject activeAlert(User u) {
        for (JsonObject a : u.sosAlerts) if (a.get("active").getAsBoolean()) return a;
        return null;
    }

    private JsonObject sosState(User u) {
        JsonObject a = activeAlert(u);
        return obj("alert_id", a == null ? null : idOf(a), "active", a != null);
    }

    private Object submitSos(Req r) {
        Double lat = r.dbl("latitude", "lat"), lng = r.dbl("longitude", "lng");
        if (lat == null) throw invalid("The latitude field is required.");
        if (lng == null) throw invalid("The longitude field is required.");
        checkLatLng(lat, lng);
        if (activeAlert(r.user) != null) return reply("An SOS alert is already active.", sosState(r.user));
        long id = nextId();
        r.user.sosAlerts.add(obj("id", id, "latitude", lat, "longitude", lng, "active", true, "created_at", now(),
                "cancelled_at", null, "contacts_notified", r.user.sosContacts.size()));
        notify(r.user, "sos_alert", "SOS sent", "Your SOS alert was sent to your emergency contacts.", null, null, null, "urgent");
        return reply("SOS alert sent.", sosState(r.user));
    }

    private Object cancelSos(Req r) {
        JsonObject a = activeAlert(r.user);
        if (a == null) throw invalid("There is no active SOS alert.");
        a.addProperty("active", false);
        a.addProperty("cancelled_at", now());
        return reply("SOS alert cancelled.", sosState(r.user));
    }

    private static String firstText(JsonObject o, String... keys) {
        for (String k : keys) {
            JsonElement e = o.get(k);
            if (e != null && e.isJsonPrimitive() && !e.getAsString().isBlank()) return e.getAsString();
        }
        return null;
    }

    private Object saveSosContacts(Req r) {
        JsonArray contacts = r.array("contacts");
        if (contacts == null) throw invalid("The contacts field is required.");
        Map<Integer, JsonObject> byPosition = new TreeMap<>();
        for (JsonElement e : contacts) {
            if (!e.isJsonObject()) throw invalid("Each contact must be an object.");
            JsonObject c = e.getAsJsonObject();
            JsonElement pos = c.get("position");
            int position;
            try {
                position = pos == null || pos.isJsonNull() ? 0 : pos.getAsInt();
            } catch (RuntimeException ex) {
                position = 0;
            }
            if (position < 1 || position > 5) throw invalid("Each contact needs a position from 1 to 5.");
            if (byPosition.containsKey(position)) throw invalid("Two contacts share position " + position + ".");
            String name = firstText(c, "name", "full_name", "fullName", "contact_name", "contactName");
            String phone = firstText(c, "phone", "phone_number", "phoneNumber", "contact_number", "contactNumber", "mobile", "number");
            boolean blank = true;
            for (Map.Entry<String, JsonElement> f : c.entrySet()) {
                if (f.getKey().equals("position") || f.getKey().equals("id")) continue;
                JsonElement v = f.getValue();
                if (v != null && v.isJsonPrimitive() && v.getAsJsonPrimitive().isString() && !v.getAsString().isBlank()) blank = false;
            }
            if (blank) continue; // an empty slot
            if (name == null) throw invalid("Contact " + position + " needs a name.");
            if (phone == null) throw invalid("Contact " + position + " needs a phone number.");
            if (!phone.matches("\\+?[0-9 ()-]{6,20}")) throw invalid("Contact " + position + " has an invalid phone number.");
            byPosition.put(position, c.deepCopy());
        }
        r.user.sosContacts = new ArrayList<>(byPosition.values());
        return reply("SOS contacts saved.", obj("contacts", r.user.sosContacts));
    }

    private Object incidentReport(Req r) {
        String type = r.required("incident type", "incident_type");
        Double lat = r.dbl("latitude"), lng = r.dbl("longitude");
        checkLatLng(lat, lng);
        List<Part> images = r.files("images[]");
        if (images.size() > 5) throw invalid("Attach at most 5 images.");
        List<Long> ids = new ArrayList<>();
        for (Part p : images) {
            if (p.contentType == null || !p.contentType.startsWith("image/")) throw invalid("Only images can be attached.");
            long id = nextId();
            uploads.put(id, p.bytes);
            ids.add(id);
        }
        long id = nextId();
        r.user.incidents.add(obj("id", id, "incident_type", type, "latitude", lat, "longitude", lng,
                "description", r.str("description"), "image_ids", ids, "created_at", now()));
        return reply("Incident report submitted.", obj("id", id, "images", ids.size()));
    }

    // ================================================================ dashboard, routes, geo

    private Object dashboardStats(Req r) {
        User u = r.user;
        int saved = 0, pending = 0, unread = 0;
        for (JsonObject route : u.routes) if (route.get("is_saved").getAsInt() == 1) saved++;
        for (OrderRec o : u.orders) if ("pending".equals(text(o.summary, "order_status"))) pending++;
        for (JsonObject n : u.notifications) if (n.get("is_read").getAsInt() == 0) unread++;
        return reply("Dashboard.", obj("routes", obj("total", u.routes.size(), "saved", saved),
                "orders", obj("total", u.orders.size(), "pending", pending),
                "notifications", obj("unread", unread), "active_session", null));
    }

    private JsonObject route(User u, long id) {
        for (JsonObject route : u.routes) if (idOf(route) == id) return route;
        throw notFound("Route not found.");
    }

    private Object routes(Req r) {
        Boolean savedOnly = r.queryBool("saved_only");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject route : reversed(r.user.routes)) {
            if (Boolean.TRUE.equals(savedOnly) && route.get("is_saved").getAsInt() != 1) continue;
            list.add(route);
        }
        return reply("Routes.", page(list, r.queryInt("offset", 0), r.queryInt("limit", 100)));
    }

    private Object createRoute(Req r) {
        String name = r.required("route name", "route_name", "routeName", "name");
        String start = r.required("start location", "start_location", "startLocation", "start_address");
        String end = r.required("end location", "end_location", "endLocation", "end_address");
        Double sLat = r.dbl("start_lat", "startLat"), sLng = r.dbl("start_lng", "startLng");
        Double eLat = r.dbl("end_lat", "endLat"), eLng = r.dbl("end_lng", "endLng");
        if (sLat == null || sLng == null) throw invalid("The start point needs a latitude and longitude.");
        if (eLat == null || eLng == null) throw invalid("The end point needs a latitude and longitude.");
        checkLatLng(sLat, sLng);
        checkLatLng(eLat, eLng);
        Double given = r.dbl("estimated_distance", "estimatedDistance");
        if (given != null && given < 0) throw invalid("The estimated distance cannot be negative.");
        Long status = r.lng("status");
        int saved = status == null ? 0 : status.intValue();
        if (saved != 0 && saved != 1) throw invalid("The status must be 0 (plan) or 1 (save).");
        double km = given != null ? given : round(haversineKm(sLat, sLng, eLat, eLng), 1);
        String time = now();
        JsonObject route = obj("id", nextId(), "route_name", name, "start_location", start, "end_location", end,
                "start_address", start, "end_address", end, "start_lat", sLat, "start_lng", sLng,
                "end_lat", eLat, "end_lng", eLng, "estimated_distance", km, "total_distance_km", km,
                "estimated_duration_minutes", minutesAt60(km), "is_saved", saved, "status", saved,
                "truck_id", r.lng("truck_id", "truckId"), "created_at", time, "updated_at", time);
        r.user.routes.add(route);
        return reply(saved == 1 ? "Route saved." : "Route planned.", route);
    }

    private Object routeDetails(Req r) {
        JsonObject route = route(r.user, r.id(0));
        double sLat = number(route, "start_lat"), sLng = number(route, "start_lng");
        double eLat = number(route, "end_lat"), eLng = number(route, "end_lng");
        List<JsonObject> near = new ArrayList<>();
        for (JsonObject l : locations.values()) {
            double d = distanceToSegmentKm(number(l, "latitude"), number(l, "longitude"), sLat, sLng, eLat, eLng);
            if (d <= 5.0) {
                JsonObject m = l.deepCopy();
                m.addProperty("distance", round(d, 1));
                near.add(m);
            }
        }
        near.sort((a, b) -> Double.compare(number(a, "distance"), number(b, "distance")));
        JsonObject out = route.deepCopy();
        out.add("merchants", json(near));
        return reply("Route.", out);
    }

    private Object deleteRoute(Req r) {
        JsonObject route = route(r.user, r.id(0));
        r.user.routes.remove(route);
        return reply("Route deleted.", null);
    }

    private Object toggleRoute(Req r) {
        JsonObject route = route(r.user, r.id(0));
        int saved = route.get("is_saved").getAsInt() == 1 ? 0 : 1;
        route.addProperty("is_saved", saved);
        route.addProperty("status", saved);
        route.addProperty("updated_at", now());
        return reply(saved == 1 ? "Route saved." : "Route removed from saved.", obj("id", idOf(route), "is_saved", saved));
    }

    private Object autocomplete(Req r) {
        String q = r.query.getOrDefault("q", "").trim().toLowerCase(Locale.ROOT);
        int limit = r.queryInt("limit", 5);
        List<JsonObject> out = new ArrayList<>();
        if (q.length() >= 3) {
            for (JsonObject p : places) {
                if (out.size() >= limit) break;
                if (text(p, "formatted").toLowerCase(Locale.ROOT).contains(q)) out.add(p);
            }
        }
        return reply(q.length() < 3 ? "Type at least 3 characters." : "Suggestions.", out);
    }

    private Object routeGeometry(Req r) {
        JsonArray points = r.array("lngLat", "lng_lat", "coordinates", "points");
        if (points == null || points.size() < 2) throw invalid("Give at least two points to route between.");
        List<double[]> pts = new ArrayList<>();
        for (JsonElement e : points) {
            if (!e.isJsonArray() || e.getAsJsonArray().size() < 2) throw invalid("Each point must be [longitude, latitude].");
            double lng = e.getAsJsonArray().get(0).getAsDouble(), lat = e.getAsJsonArray().get(1).getAsDouble();
            checkLatLng(lat, lng);
            pts.add(new double[] {lng, lat});
        }
        double km = 0;
        for (int i = 1; i < pts.size(); i++) {
            km += haversineKm(pts.get(i - 1)[1], pts.get(i - 1)[0], pts.get(i)[1], pts.get(i)[0]);
        }
        String costing = r.str("costing");
        return reply("Route calculated.", obj("coordinates", pts, "distance_km", round(km, 2),
                "duration_minutes", minutesAt60(km), "costing", costing == null ? "drive" : costing));
    }

    // ================================================================ seed

    private void status(String code, String label, int order) {
        tripStatuses.add(obj("code", code, "label", label, "sort_order", order));
    }

    private JsonObject location(long id, long merchantId, String name, String business, String address, String phone,
            double lat, double lng, int primary, int parking) {
        JsonObject l = obj("id", id, "merchant_id", merchantId, "location_name", name, "business_name", business,
                "business_image_url", null, "physical_address", address, "contact_number", phone,
                "whatsapp_number", phone, "email", null, "operating_hours", "Mon-Sun 06:00-22:00",
                "is_primary", primary, "is_parking", parking, "latitude", lat, "longitude", lng, "distance", null);
        locations.put(id, l);
        places.add(obj("formatted", business + " – " + name + ", " + address, "lat", lat, "lng", lng));
        return l;
    }

    private void listing(long id, long locationId, int categoryId, String title, String description, double price,
            Integer discount, String... features) {
        JsonObject loc = locations.get(locationId);
        JsonObject m = merchants.get(loc.get("merchant_id").getAsLong());
        JsonObject category = null;
        for (JsonObject c : categories) if (c.get("id").getAsInt() == categoryId) category = c;
        listings.put(id, obj("id", id, "merchant_id", idOf(m), "location_id", locationId, "title", title,
                "description", description, "price", "R " + String.format(Locale.US, "%.2f", price),
                "price_numeric", price, "currency_code", "ZAR", "main_image_url", null, "images", List.of(),
                "categories", List.of(obj("id", categoryId, "name", text(category, "name"))),
                "category_name", text(category, "name"), "business_name", text(m, "business_name"),
                "business_contact_number", text(m, "business_contact_number"),
                "business_whatsapp_number", text(m, "business_whatsapp_number"),
                "location_name", text(loc, "location_name"), "location_address", text(loc, "physical_address"),
                "latitude", number(loc, "latitude"), "longitude", number(loc, "longitude"), "distance", null,
                "discount_percentage", discount));
        listingFeatures.put(id, List.of(features));
    }

    private void review(long listingId, long merchantId, String who, int rating, String comment) {
        Review rv = new Review();
        rv.listingId = listingId;
        rv.merchantId = merchantId;
        rv.wire = obj("id", nextId(), "reviewer_name", who, "rating", rating, "comment", comment, "created_at", "2026-11-02T09:15:00Z");
        reviews.add(rv);
    }

    private Provider newProvider(String type, long id, String name, long bankId, String bankName, String number) {
        Provider p = new Provider();
        p.type = type;
        p.id = id;
        p.name = name;
        p.currency = "ZAR";
        p.banks.add(obj("id", bankId, "bank_name", bankName, "account_holder", name,
                "account_number_masked", "****" + number.substring(number.length() - 4), "branch_code", "250655",
                "swift_code", "FEBKZAJJ", "reference_prefix", type.equals("network") ? "HWF" : "RDS",
                "currency_code", "ZAR", "secure_ready", true));
        p.fullAccountNumbers.put(bankId, number);
        providers.put(type + ":" + id, p);
        return p;
    }

    private void seed() {
        status("pending", "Pending", 1);
        status("dispatched", "Dispatched", 2);
        status("in_transit", "In transit", 3);
        status("at_delivery", "At delivery", 4);
        status("delivered", "Delivered", 5);
        status("completed", "Completed", 6);
        status("cancelled", "Cancelled", 7);
        String[][] docs = {{"pod", "Proof of delivery"}, {"customer_signature", "Customer signature"},
            {"delivery_note", "Delivery note"}, {"invoice", "Invoice"}, {"other", "Other"}};
        for (String[] d : docs) documentTypes.add(obj("code", d[0], "label", d[1]));
        String[][] cats = {{"fuel", "Fuel"}, {"toll", "Toll"}, {"meals", "Meals"}, {"accommodation", "Accommodation"},
            {"repairs", "Repairs"}, {"other", "Other"}};
        for (String[] c : cats) expenseCategories.add(obj("code", c[0], "label", c[1]));

        categories.add(obj("id", 1, "name", "Fuel & Energy", "description", "Diesel, petrol and AdBlue"));
        categories.add(obj("id", 2, "name", "Tyres & Repairs", "description", "Workshops, tyres and truck washes"));
        categories.add(obj("id", 3, "name", "Food & Rest", "description", "Meals, showers and safe parking"));

        merchants.put(201L, obj("id", 201L, "business_name", "Karoo Truck Stop", "business_email", "hello@karoo-stop.example",
                "business_contact_number", "+27 23 555 0101", "business_whatsapp_number", "+27 82 555 0101",
                "physical_address", "N1 Highway, Beaufort West", "latitude", -32.3567, "longitude", 22.5830,
                "profile_description", "A 24-hour stop on the N1.", "business_description", "Fuel, food, showers and secure parking.",
                "main_service", "Truck stop", "profile_image_url", null, "business_image_url", null, "is_verified", "1",
                "default_currency", "ZAR", "created_at", "2025-03-01T08:00:00Z"));
        merchants.put(202L, obj("id", 202L, "business_name", "Highveld Fleet Services", "business_email", "service@highveld-fleet.example",
                "business_contact_number", "+27 11 555 0202", "business_whatsapp_number", "+27 83 555 0202",
                "physical_address", "Old Pretoria Road, Midrand", "latitude", -25.9992, "longitude", 28.1263,
                "profile_description", "Workshops for heavy vehicles.", "business_description", "Tyres, brakes, alignment and services.",
                "main_service", "Truck workshop", "profile_image_url", null, "business_image_url", null, "is_verified", "0",
                "default_currency", "ZAR", "created_at", "2025-06-12T08:00:00Z"));
        location(301, 201, "Beaufort West Main", "Karoo Truck Stop", "N1 Highway, Beaufort West", "+27 23 555 0101", -32.3567, 22.5830, 1, 1);
        location(302, 201, "Laingsburg Depot", "Karoo Truck Stop", "Voortrekker St, Laingsburg", "+27 23 555 0102", -33.1967, 20.8590, 0, 1);
        location(303, 202, "Midrand Workshop", "Highveld Fleet Services", "Old Pretoria Road, Midrand", "+27 11 555 0202", -25.9992, 28.1263, 1, 0);
        location(304, 202, "Harrismith Stop", "Highveld Fleet Services", "N3 Toll Plaza Rd, Harrismith", "+27 58 555 0203", -28.2728, 29.1297, 0, 1);

        listing(501, 301, 1, "Diesel 50ppm", "Diesel per litre at the pump.", 21.45, null, "Open 24 hours", "Card and wallet payments");
        listing(502, 301, 1, "AdBlue 20 L", "20-litre AdBlue container.", 289.00, 10, "Sealed container");
        listing(503, 301, 3, "Hot shower", "Private shower with towel.", 85.00, null, "Towel included");
        listing(504, 301, 3, "Breakfast platter", "Eggs, boerewors, toast and coffee.", 120.00, null, "Served 05:00-11:00");
        listing(505, 302, 3, "Secure overnight parking", "Guarded parking for one rig.", 150.00, null, "CCTV", "Guarded");
        listing(506, 302, 1, "Diesel 50ppm", "Diesel per litre at the pump.", 21.60, null, "Open 24 hours");
        listing(507, 302, 3, "Coffee and pie", "Coffee with a steak pie.", 55.00, 5, "Takeaway");
        listing(508, 303, 2, "Tyre rotation", "Rotation of all drive and steer tyres.", 650.00, null, "Takes about 1 hour");
        listing(509, 303, 2, "Wheel alignment", "Computerised alignment for trucks.", 850.00, null, "Report included");
        listing(510, 303, 2, "Brake inspection", "Brake check with written report.", 500.00, null, "Roadworthy check");
        listing(511, 304, 2, "Truck wash", "Full exterior wash for a rig.", 450.00, 15, "Trailer included");
        listing(512, 304, 2, "Oil change", "Engine oil and filter change.", 1200.00, null, "15W-40 oil", "Filter included");
        review(501, 201, "Sipho N.", 5, "Quick service at the pumps.");
        review(503, 201, "Anele M.", 4, "Clean showers.");
        review(509, 202, "Pieter V.", 5, "Truck drives straight again.");

        networks.put(1L, obj("id", 1L, "network_code", "HWF", "legal_name", "Highway Fuel (Pty) Ltd",
                "trading_name", "Highway Fuel", "country_code", "ZA"));
        networkCurrency.put(1L, "ZAR");
        branches.put(11L, obj("id", 11L, "branch_code", "HWF-BW", "branch_name", "Highway Fuel Beaufort West", "operator_type", "company_owned"));
        branches.put(12L, obj("id", 12L, "branch_code", "HWF-GR", "branch_name", "Highway Fuel Gauteng Ring", "operator_type", "franchise"));
        branchNetwork.put(11L, 1L);
        branchNetwork.put(12L, 1L);
        branchPrices.put(11L, Map.of("diesel", new BigDecimal("21.50"), "petrol", new BigDecimal("23.10")));
        branchPrices.put(12L, Map.of("diesel", new BigDecimal("21.30"), "petrol", new BigDecimal("22.95")));
        places.add(obj("formatted", "Highway Fuel Beaufort West, N1, Beaufort West", "lat", -32.3490, "lng", 22.5770));
        places.add(obj("formatted", "Highway Fuel Gauteng Ring, N12, Johannesburg", "lat", -26.2650, "lng", 28.1500));
        newProvider("network", 1, "Highway Fuel", 21, "First Example Bank", "62004321");
        Provider supplier = newProvider("supplier", 1, "Roadside Diesel Supply", 22, "Second Example Bank", "41007788");
        supplier.fuelListings.add(obj("id", 401L, "title", "Diesel 50ppm (bulk)", "location_id", 301L,
                "location_name", "Beaufort West Main", "price_numeric", "20.95", "currency_code", "ZAR"));
        supplier.fuelListings.add(obj("id", 402L, "title", "Diesel 50ppm", "location_id", 303L,
                "location_name", "Midrand Workshop", "price_numeric", "21.05", "currency_code", "ZAR"));
        supplier.fuelListings.add(obj("id", 403L, "title", "Petrol 95", "location_id", 304L,
                "location_name", "Harrismith Stop", "price_numeric", "22.80", "currency_code", "ZAR"));

        String[][] cities = {{"Cape Town, Western Cape", "-33.9249", "18.4241"},
            {"Johannesburg, Gauteng", "-26.2041", "28.0473"}, {"Durban, KwaZulu-Natal", "-29.8587", "31.0218"},
            {"Bloemfontein, Free State", "-29.0852", "26.1596"}, {"Pretoria, Gauteng", "-25.7479", "28.2293"},
            {"Cape Town Market, Epping, Cape Town", "-33.9301", "18.5336"},
            {"Johannesburg Fresh Produce Market, City Deep, Johannesburg", "-26.2213", "28.0822"}};
        for (String[] c : cities) places.add(obj("formatted", c[0], "lat", Double.parseDouble(c[1]), "lng", Double.parseDouble(c[2])));

        // the seeded driver
        User u = newUser("driver@example.test", "secret", "Thabo Mokoena", "+27 82 555 0199");
        u.driverType = "company_linked";
        u.companyId = 7L;
        u.profile.addProperty("whatsapp_number", "+27 82 555 0199");
        u.profile.addProperty("country_of_residence", "ZA");
        u.profile.addProperty("vehicle_type", "Truck");
        u.profile.addProperty("vehicle_registration", "CA 123-456");
        u.profile.addProperty("license_number", "DL-778899");
        JsonObject fields = obj("load_reference", "LD-1001", "customer_name", "Cape Produce Co",
                "customer_contact_number", "+27 21 555 0300", "pickup_location_name", "Cape Town Market",
                "pickup_address", "Cape Town Market, Epping, Cape Town", "pickup_lat", -33.9301, "pickup_lng", 18.5336,
                "delivery_location_name", "Joburg Market",
                "delivery_address", "Johannesburg Fresh Produce Market, City Deep, Johannesburg",
                "delivery_lat", -26.2213, "delivery_lng", 28.0822, "vehicle_details", "Volvo FH 440 (CA 123-456)",
                "trailer_1_details", "CA 555-001", "cargo_type", "Fresh produce", "tonnage", 28.0, "tonnage_unit", "t",
                "start_date", "2026-12-16", "estimated_delivery_date", "2026-12-18",
                "instructions", "Keep the reefer at 4 °C.");
        TripRec trip = newTrip(u, fields, "dispatched", "dispatch", "company_assigned");
        trip.funds.put("ZAR", 5000.0);
        u.points = 1250;
        u.ledger.add(obj("created_at", "2026-11-30T10:00:00Z", "entry_type", "earn", "direction", "credit",
                "points", 1250, "balance_after", 1250, "description", "Welcome bonus"));
        addNetworkPoints(u, 1L, 300, "earn", "Opening balance");
        wallet(u, provider("network", 1), "ZAR").available = new BigDecimal("5000.00");
        wallet(u, provider("supplier", 1), "ZAR").available = new BigDecimal("2000.00");
        notify(u, "general", "Welcome", "Your driver account is ready.", null, null, null, "normal");
        u.notifications.get(0).addProperty("is_read", 1);
        u.notifications.get(0).addProperty("read_at", now());
        notify(u, "trip_assigned", "New trip assigned", "Trip LD-1001 to Johannesburg has been dispatched to you.",
                null, idOf(trip.trip), null, "high");
        notify(u, "booking_accepted", "Parking booked", "Karoo Truck Stop has parking ready for you tonight.",
                null, null, null, "normal");
    }
}
