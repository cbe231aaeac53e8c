/*
 * Tests the data layer against the StandIn server, using objects built by hand from their
 * factories. APIClient talks to the server, DatabaseManager stores one account's data,
 * ServerFallbackStrategy combines the two behind CalrimexData, and UpdateHelper pulls server data
 * into the database. Each test logs in on the shared client first, because the calls that follow
 * return the logged-in account's data. The tests cover account separation, answers from stored
 * data while the server is in maintenance or stopped, and the change lists an update reports.
 */
package pl.calrimex.client.data;

import android.content.Context;

import dagger.internal.MembersInjectors;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pl.calrimex.client.StandIn;
import pl.calrimex.client.data.db.DatabaseManager;
import pl.calrimex.client.data.db.DatabaseManager_Factory;
import pl.calrimex.client.data.server.APIClient;
import pl.calrimex.client.data.server.APIClient_Factory;
import pl.calrimex.client.data.server.HttpException;
import pl.calrimex.client.data.server.MaintenanceException;
import pl.calrimex.client.data.server.OfflineException;
import pl.calrimex.client.domain.announcement.Announcement;
import pl.calrimex.client.domain.grade.Grade;
import pl.calrimex.client.domain.grade.GradesForSubject;
import pl.calrimex.client.sql.EntityChange;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {
    @Rule
    public final StandIn standIn = new StandIn();

    private APIClient server;
    private CalrimexData data;
    private UpdateHelper updateHelper;

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        // The no-op members injector injects nothing into the client; its Context comes from the
        // lambda.
        server = APIClient_Factory.create(MembersInjectors.<APIClient>noOp(), () -> context).get();
        // The database is opened for the same account the tests log in as, so updates and reads
        // meet in one store.
        DatabaseManager database = DatabaseManager_Factory.create(() -> context, () -> "anowak").get();
        // Each lambda returns the same instance, so the strategy, CalrimexData and UpdateHelper
        // share one client and one database.
        ServerFallbackStrategy strategy = ServerFallbackStrategy_Factory.create(() -> server, () -> database).get();
        data = CalrimexData_Factory.create(() -> strategy).get();
        updateHelper = UpdateHelper_Factory.create(() -> database, () -> server).get();
    }

    /**
     * Keeps order and duplicates; the test only needs contains on the result.
     */
    private static List<String> ids(List<Grade> grades) {
        List<String> ids = new ArrayList<>();
        for (Grade grade : grades) {
            ids.add(grade.id());
        }
        return ids;
    }

    /**
     * Sums the grades of all subjects; an empty list gives 0.
     */
    private static int gradeCount(List<GradesForSubject> subjects) {
        int count = 0;
        for (GradesForSubject subject : subjects) {
            count += subject.grades().size();
        }
        return count;
    }

    @Test
    public void loginChecksThePasswordAndDataIsTheAccountsOwn() {
        try {
            // blockingGet throws the single's error, so a wrong password has to surface as
            // HttpException; any other exception fails the test.
            server.login("anowak", "wrong").blockingGet();
            fail("a wrong password must fail");
        } catch (HttpException expected) {
        }
        assertEquals("jkowalski", server.login("jkowalski", "haslo456").blockingGet());
        // Grades fetched right after each login belong to that account; the next login switches
        // the same client to the other account.
        List<String> jkowalski = ids(server.getGrades().toList().blockingGet());
        assertEquals("anowak", server.login("anowak", "tajne123").blockingGet());
        List<String> anowak = ids(server.getGrades().toList().blockingGet());
        assertTrue(anowak.contains("6001"));
        assertTrue(jkowalski.contains("6101"));
        // No id is shared, so neither account sees the other's grades.
        for (String id : anowak) {
            assertTrue(id, !jkowalski.contains(id));
        }
    }

    @Test
    public void storedDataAnswersWhenTheServerIsStoppedOrInMaintenance() {
        server.login("anowak", "tajne123").blockingGet();
        // Fills the database, so later reads have stored data to fall back on.
        updateHelper.updateGrades().blockingGet();
        int fromServer = gradeCount(data.getGrades().blockingGet());

        standIn.server().setMaintenance(true);
        // In maintenance, reads through CalrimexData still return the same count from storage,
        // while an update fails with MaintenanceException.
        assertEquals(fromServer, gradeCount(data.getGrades().blockingGet()));
        try {
            updateHelper.updateGrades().blockingGet();
            fail("an update in maintenance must fail");
        } catch (MaintenanceException expected) {
        }

        standIn.server().stop();
        try {
            // With the server down, the bare client fails with OfflineException, yet CalrimexData
            // still answers with the stored count.
            server.getGrades().toList().blockingGet();
            fail("a stopped server must be offline");
        } catch (OfflineException expected) {
        }
        assertEquals(fromServer, gradeCount(data.getGrades().blockingGet()));
    }

    @Test
    public void updateReportsAddedAndChangedItems() throws Exception {
        server.login("anowak", "tajne123").blockingGet();
        // The first update reports more than one new announcement; a second one over unchanged
        // data reports none.
        assertTrue(updateHelper.updateAnnouncements().blockingGet().size() > 1);
        assertEquals(0, updateHelper.updateAnnouncements().blockingGet().size());

        // The id edit makes 7999 new to the client, and the text edit changes a different
        // announcement. The size check shows that the two edits yield exactly two entries, with
        // none for the old id.
        standIn.edit("anowak", "Announcements.json", "\"7001\"", "\"7999\"");
        standIn.edit("anowak", "Announcements.json", "Wycieczka klas drugich", "Odwołana wycieczka klas drugich");
        List<EntityChange<?>> changes = updateHelper.updateAnnouncements().blockingGet();
        assertEquals(2, changes.size());
        for (EntityChange<?> change : changes) {
            String id = ((Announcement) change.entity()).id();
            // The entry for 7999 must be ADDED and every other entry CHANGED.
            assertEquals(id.equals("7999") ? EntityChange.Type.ADDED : EntityChange.Type.CHANGED, change.type());
        }
    }
}
