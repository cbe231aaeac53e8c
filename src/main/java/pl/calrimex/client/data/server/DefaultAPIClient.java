/*
 * The register's HTTP API over HttpURLConnection and Jackson. The base address is a setting: the
 * api_base_url string resource, overridden by the preference of the same name. The token that
 * login issues is kept in the client's own preferences and sent as a bearer token on every call.
 */
package pl.calrimex.client.data.server;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.MapperFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.fasterxml.jackson.datatype.guava.GuavaModule;
import com.fasterxml.jackson.datatype.joda.JodaModule;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.joda.time.LocalDate;

import pl.calrimex.client.R;
import pl.calrimex.client.domain.Average;
import pl.calrimex.client.domain.CalrimexColor;
import pl.calrimex.client.domain.LuckyNumber;
import pl.calrimex.client.domain.Me;
import pl.calrimex.client.domain.PlainLesson;
import pl.calrimex.client.domain.Teacher;
import pl.calrimex.client.domain.announcement.Announcement;
import pl.calrimex.client.domain.attendance.Attendance;
import pl.calrimex.client.domain.attendance.AttendanceCategory;
import pl.calrimex.client.domain.event.Event;
import pl.calrimex.client.domain.event.EventCategory;
import pl.calrimex.client.domain.grade.Grade;
import pl.calrimex.client.domain.grade.GradeCategory;
import pl.calrimex.client.domain.grade.GradeComment;
import pl.calrimex.client.domain.lesson.ImmutableLesson;
import pl.calrimex.client.domain.lesson.JsonLesson;
import pl.calrimex.client.domain.lesson.Lesson;
import pl.calrimex.client.domain.lesson.Timetable;
import pl.calrimex.client.domain.subject.Subject;
import pl.calrimex.client.util.CalrimexUtils;

public class DefaultAPIClient {
    /**
     * Used both as the preference key and as the name of the default string resource.
     */
    public static final String BASE_URL = "api_base_url";
    private static final String TOKEN = "token";
    private static final int HTTP_UNAVAILABLE = 503;

    private final Context context;
    /**
     * A private "api" preferences file that holds only the token. It is kept apart from the
     * default preferences, where the base address lives.
     */
    private final SharedPreferences tokenStore;
    /**
     * The Joda and Guava modules let Jackson read LocalDate, LocalDateTime and Optional. Unknown
     * properties are ignored, so extra server fields do not fail a read. Case-insensitive matching
     * lets a JSON name such as "Id" fill id().
     */
    private final ObjectMapper mapper = new ObjectMapper()
            .registerModule(new JodaModule())
            .registerModule(new GuavaModule())
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
            .configure(MapperFeature.ACCEPT_CASE_INSENSITIVE_PROPERTIES, true);

    public DefaultAPIClient(Context context) {
        this.context = context;
        this.tokenStore = context.getSharedPreferences("api", Context.MODE_PRIVATE);
    }

    /**
     * Logs in and keeps the issued token; gives the login of the account.
     */
    public Single<String> login(String username, String password) {
        // fromCallable sends nothing until the Single is subscribed. Any token kept from an
        // earlier login is still sent with this request.
        return Single.fromCallable(() -> {
            ObjectNode body = mapper.createObjectNode().put("login", username).put("password", password);
            JsonNode answer = request("POST", "Auth/Login", body);
            // apply updates the stored value at once and writes it to disk in the background, so
            // the next request already carries the new token.
            tokenStore.edit().putString(TOKEN, answer.get("token").asText()).apply();
            return answer.get("login").asText();
        });
    }

    /**
     * The answer body is ignored; the Completable completes on any 2xx answer.
     */
    public Completable pushDevices(String accountId) {
        return Completable.fromAction(() ->
                request("POST", "PushDevices", mapper.createObjectNode().put("accountId", accountId)));
    }

    /**
     * Streams the items of a list answer, or the one item of an object answer.
     */
    public <T> Observable<T> getAll(String url, Class<T> clazz) {
        // The whole answer is mapped before the first item is emitted, so a mapping error fails
        // the stream with nothing delivered. An empty array completes with no items. Each
        // resubscription sends a new request.
        return Observable.defer(() -> {
            JsonNode answer = request("GET", url, null);
            List<T> items = new ArrayList<>();
            if (answer.isArray()) {
                for (JsonNode node : answer) {
                    items.add(mapper.treeToValue(node, clazz));
                }
            } else {
                items.add(mapper.treeToValue(answer, clazz));
            }
            return Observable.fromIterable(items);
        });
    }

    public Single<Me> getMe() {
        // Fails if the answer yields no item or more than one.
        return getAll("Me", Me.class).singleOrError();
    }

    public Observable<Teacher> getTeachers() {
        return getAll("Teachers", Teacher.class);
    }

    public Observable<Subject> getSubjects() {
        return getAll("Subjects", Subject.class);
    }

    public Observable<Lesson> getLessons(LocalDate weekStart) {
        // weekStart goes into the query in LocalDate's ISO text form. Timetable maps each day to
        // lists of lessons by lesson number, and the day is known only from the key. Each
        // JsonLesson is therefore copied into a Lesson with that date; for example, [[a], [], [b,
        // c]] for one day gives a, b and c, and an empty slot gives nothing.
        return getAll("Timetable?weekStart=" + weekStart, Timetable.class)
                .concatMapIterable(timetable -> {
                    List<Lesson> lessons = new ArrayList<>();
                    for (Map.Entry<LocalDate, List<List<JsonLesson>>> day : timetable.entrySet()) {
                        for (List<JsonLesson> atNumber : day.getValue()) {
                            for (JsonLesson lesson : atNumber) {
                                lessons.add(ImmutableLesson.builder().from(lesson).date(day.getKey()).build());
                            }
                        }
                    }
                    return lessons;
                });
    }

    public Observable<Event> getEvents() {
        return getAll("Events", Event.class);
    }

    public Observable<EventCategory> getEventCategories() {
        return getAll("EventCategories", EventCategory.class);
    }

    public Observable<Grade> getGrades() {
        return getAll("Grades", Grade.class);
    }

    public Observable<GradeCategory> getGradeCategories() {
        return getAll("GradeCategories", GradeCategory.class);
    }

    public Observable<GradeComment> getGradeComments() {
        return getAll("GradeComments", GradeComment.class);
    }

    public Observable<Average> getAverages() {
        return getAll("Averages", Average.class);
    }

    public Observable<CalrimexColor> getColors() {
        return getAll("Colors", CalrimexColor.class);
    }

    public Observable<Announcement> getAnnouncements() {
        return getAll("Announcements", Announcement.class);
    }

    public Observable<Attendance> getAttendances() {
        return getAll("Attendances", Attendance.class);
    }

    public Observable<AttendanceCategory> getAttendanceCategories() {
        return getAll("AttendanceCategories", AttendanceCategory.class);
    }

    public Observable<LuckyNumber> getLuckyNumbers() {
        return getAll("LuckyNumbers", LuckyNumber.class);
    }

    public Observable<PlainLesson> getPlainLessons() {
        return getAll("PlainLessons", PlainLesson.class);
    }

    private String baseUrl() {
        // Read on every request, so a changed preference applies to the next call. When the
        // preference is unset, the string resource is used.
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getString(BASE_URL, context.getString(R.string.api_base_url));
    }

    /**
     * A connection that cannot be made is OfflineException, the server's 503 MaintenanceException,
     * any other failed answer HttpException.
     */
    private JsonNode request(String method, String path, JsonNode body) throws Exception {
        // The path is appended with no separator, so the base address must end with '/'.
        String url = baseUrl() + path;
        CalrimexUtils.log(method + " " + url);
        // This call is outside the try, so a failure here propagates as it is instead of becoming
        // OfflineException.
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        int code;
        try {
            connection.setRequestMethod(method);
            String token = tokenStore.getString(TOKEN, null);
            if (token != null) {
                // Sent only once login has stored a token.
                connection.setRequestProperty("Authorization", "Bearer " + token);
            }
            if (body != null) {
                // Output must be enabled before getOutputStream, and the body has to be written
                // before the response code is requested.
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(mapper.writeValueAsBytes(body));
                }
            }
            // getResponseCode sends the request and waits for the answer. An IOException here or
            // while writing the body becomes OfflineException after the connection is released.
            code = connection.getResponseCode();
        } catch (IOException e) {
            connection.disconnect();
            throw new OfflineException(url);
        }
        try {
            // 503 is tested first; the general test below would otherwise report it as
            // HttpException.
            if (code == HTTP_UNAVAILABLE) {
                throw new MaintenanceException(url);
            }
            // Integer division maps 200 to 299 onto 2. A 404 gives 4 and fails with "HTTP 404
            // (url)".
            if (code / 100 != 2) {
                throw new HttpException("HTTP " + code, url);
            }
            try (InputStream in = connection.getInputStream()) {
                return mapper.readTree(in);
            }
        } finally {
            // The connection is released on every path once a response code was obtained, whether
            // reading succeeds or throws.
            connection.disconnect();
        }
    }
}
