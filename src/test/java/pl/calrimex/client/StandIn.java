/*
 * Test support: starts the stand-in server (stubs/) on a copy of stubs/data, points the app at it,
 * runs RxJava's io and main-thread work on the calling thread, and logs in through the app.
 */
package pl.calrimex.client;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.EditText;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.stream.Stream;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import pl.calrimex.client.data.server.DefaultAPIClient;
import pl.calrimex.client.ui.LoginActivity;
import pl.calrimex.client.ui.MainActivity;
import pl.calrimex.stub.StandInServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * As a JUnit rule, before runs ahead of each test and after follows it, so every test gets its own
 * server, data copy, base URL and scheduler handlers.
 */
public class StandIn extends ExternalResource {
    private Path dataDir;
    private StandInServer server;

    @Override
    protected void before() throws IOException {
        // A fresh temp directory per test, so edit never touches stubs/data and one test's edits
        // can't reach another.
        dataDir = Files.createTempDirectory("stand-in");
        Path source = Paths.get("stubs/data");
        try (Stream<Path> files = Files.walk(source)) {
            // Files.walk yields a directory before its contents, so each directory is created
            // before files are copied into it. The root itself maps onto dataDir, which
            // createDirectories accepts as already present.
            for (Path file : (Iterable<Path>) files::iterator) {
                Path copy = dataDir.resolve(source.relativize(file).toString());
                if (Files.isDirectory(file)) {
                    Files.createDirectories(copy);
                } else {
                    Files.copy(file, copy);
                }
            }
        }
        server = new StandInServer(dataDir);
        // Port 0 lets the server take a free port, which port() reports for the base URL below.
        server.start(0);
        // commit writes synchronously, so the app reads this base URL from the first request on.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString(DefaultAPIClient.BASE_URL, "http://127.0.0.1:" + server.port() + "/api/")
                .commit();
        // Trampoline runs scheduled work on the calling thread, so chains using subscribeOn(io)
        // and observeOn(mainThread) finish before the calling code continues.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @Override
    protected void after() {
        server.stop();
        // Restores the default schedulers so one test's handlers don't carry into the next.
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    public StandInServer server() {
        return server;
    }

    /**
     * Changes the server's data: replaces the text {@code from} with {@code to} in one data file.
     */
    public void edit(String login, String file, String from, String to) throws IOException {
        // The copied data keeps one directory per login, holding that account's files.
        Path path = dataDir.resolve(login).resolve(file);
        String text = new String(Files.readAllBytes(path), StandardCharsets.UTF_8);
        // Failing here keeps a test from passing on an edit that changed nothing.
        if (!text.contains(from)) {
            throw new IllegalArgumentException(from + " is not in " + path);
        }
        // String.replace changes every occurrence of from, not only the first.
        Files.write(path, text.replace(from, to).getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Logs in on the login screen and opens the main screen that it starts.
     */
    public MainActivity logIn(String login, String password) {
        // setup runs create, start and resume, so the login views exist before they are filled.
        LoginActivity loginActivity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) loginActivity.findViewById(R.id.login)).setText(login);
        ((EditText) loginActivity.findViewById(R.id.password)).setText(password);
        loginActivity.findViewById(R.id.login_button).performClick();
        // The started intent is passed to buildActivity, so MainActivity gets what LoginActivity
        // put into it.
        Intent started = shadowOf(loginActivity).getNextStartedActivity();
        return Robolectric.buildActivity(MainActivity.class, started).setup().get();
    }
}
