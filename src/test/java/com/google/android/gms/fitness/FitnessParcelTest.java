/*
 * Tests the fitness types' parcel code under Robolectric. roundTrip writes an object and reads it
 * back with the CREATOR found by reflection. It checks that every byte was consumed and, when
 * asked, that the copy writes identical bytes. The tests cover every type, objects holding binders
 * and pending intents, a listener reached through ax, and the reader's skipping of unknown ids and
 * its overread check.
 */
package com.google.android.gms.fitness;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.nt;
import com.google.android.gms.location.LocationRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FitnessParcelTest {

    /**
     * Subclass of ax that records the last DataPoint passed to a; asBinder returns the object
     * itself, which the binder assertions compare with assertSame.
     */
    private static class Listener extends ax {
        DataPoint received;

        @Override
        public void a(DataPoint point) {
            received = point;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }

    /**
     * Returns a mutable ArrayList rather than the fixed-size view from Arrays.asList.
     */
    private static List list(Object... items) {
        return new ArrayList<>(Arrays.asList(items));
    }

    // Writes x and reads it back with its CREATOR. With sameBytes, the copy must write the same
    // bytes, which holds only if every written field came back equal.
    private static Object roundTrip(Parcelable x, boolean sameBytes) throws Exception {
        Parcel first = Parcel.obtain();
        x.writeToParcel(first, 0);
        first.setDataPosition(0);
        // Each type must expose a public static CREATOR field, or getField throws
        // NoSuchFieldException.
        Parcelable.Creator creator = (Parcelable.Creator) x.getClass().getField("CREATOR").get(null);
        Parcelable copy = (Parcelable) creator.createFromParcel(first);
        // The reader must stop exactly at the end of what was written; stopping short would leave
        // dataPosition below dataSize.
        assertEquals(first.dataSize(), first.dataPosition());
        if (sameBytes) {
            Parcel second = Parcel.obtain();
            copy.writeToParcel(second, 0);
            assertArrayEquals(x.getClass().getName(), first.marshall(), second.marshall());
        }
        return copy;
    }

    @Test
    public void everyTypeRoundTrips() throws Exception {
        PendingIntent intent = PendingIntent.getBroadcast(RuntimeEnvironment.getApplication(), 0,
                new Intent("fit"), PendingIntent.FLAG_IMMUTABLE);
        Listener listener = new Listener();
        a app = new a(1, "com.example.app");
        DataType.Field field = new DataType.Field(1, "steps", 1);
        DataType type = new DataType(1, "com.example.step_count", list(field));
        Device device = new Device(1, "Acme", "One", "rev 2", null, 2);
        DataSource source = new DataSource(1, type, "pedometer", 0, device, app, "stream", true);
        Value value = new Value(1, 2, 1.5f);
        // The Value array holds a null element, so a null entry must write and read back
        // unchanged.
        RawDataPoint rawPoint = new RawDataPoint(1, 10L, 20L, new Value[] {value, null}, 0, 3);
        DataSet set = new DataSet(1, source, type, list(rawPoint), list(source));
        RawDataSet rawSet = new RawDataSet(set, list(source), list(type));
        Session session = new Session(1, 100L, 200L, "run", "run-1", "morning", 7, app);
        Status status = new Status(5);
        Subscription subscription = new Subscription(1, source, type);
        DataPoint point = new DataPoint(1, source, 10L, 20L, new Value[] {value});
        // Each object here holds only plain fields and nested parcelables, so each must write back
        // the same bytes; ac appears here with a null listener and intent.
        Parcelable[] all = {
            app, field, type, device, source, value, rawPoint, set, rawSet, session, subscription, point,
            new RawBucket(1, 1L, 2L, session, 3, list(rawSet), 4),
            new DataSourcesRequest(1, list(type), list(1, 2)),
            new DataSourcesResult(1, list(source), status),
            new DataTypeCreateRequest(1, "com.example.new", list(field)),
            new DataTypeCreateResult(1, status, type),
            new DataTypeResult(1, status, type),
            new ListSubscriptionsResult(1, list(subscription), status),
            new SessionInsertRequest(1, session, list(set), list(point)),
            new SessionReadRequest(1, "run", "run-1", 1L, 2L, list(type), list(source), true),
            new SessionReadResult(1, list(session), list(new ah(1, session, set)), status),
            new ac(1, source, type, null, 4, 5, 6L, 7L, null, 9L, 10, list(new LocationRequest(1000L))),
            new ah(1, session, set), new ao(1, session), new aq(1, "name", "id"),
            new av(1, subscription, true), new az(1, type, source), new p(1, "name"), new v(1, type),
        };
        for (Parcelable x : all) {
            roundTrip(x, true);
        }
        // Robolectric's parcel keeps binders and pending intents as objects: these compare by field.
        SensorUnregistrationRequest unregistration =
                (SensorUnregistrationRequest) roundTrip(new SensorUnregistrationRequest(1, listener, intent), false);
        // The listener written as a binder reads back as an interface whose binder is the same
        // Listener object.
        assertSame(listener, unregistration.b.asBinder());
        assertEquals(intent, unregistration.c);
        ac registration = (ac) roundTrip(new ac(1, source, type, listener, 4, 5, 6L, 7L, intent, 9L, 10, null), false);
        assertSame(listener, registration.d_3.asBinder());
        assertEquals(intent, registration.i);
        // am and at hold only an intent, so their copies are compared whole with equals.
        assertEquals(new am(1, intent), roundTrip(new am(1, intent), false));
        assertEquals(new at(1, intent), roundTrip(new at(1, intent), false));

        // A result read from a parcel writes and reads again, its sets rebuilt from the lists.
        DataReadResult read = (DataReadResult) roundTrip(
                new DataReadResult(1, list(rawSet), status, list(rawPoint), 2, list(source), list(type)), true);
        // Rewriting the copy checks that a result read from a parcel serializes the same as the
        // original.
        roundTrip(read, true);
        DataSet readSet = read.b.get(0);
        // The rebuilt set points at the very source and type objects in the result's lists, not at
        // copies of them.
        assertSame(read.e.get(0), readSet.b);
        assertSame(read.f.get(0), readSet.c);
        // 10L is the first long given to rawPoint, read back through the rebuilt set's first
        // point.
        assertEquals(10L, ((RawDataPoint) readSet.a().get(0)).b_3);
        // 1.5f is value's float, held as the first element of the first raw point's Value array.
        assertEquals(1.5f, ((RawDataPoint) read.a().get(0)).d[0].c, 0f);

        // Device: the uid comes back as nt writes it.
        Parcel parcel = Parcel.obtain();
        new Device(3, "Acme", "One", "rev 2", "uid-7", 2).writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Device readDevice = (Device) Device.CREATOR.createFromParcel(parcel);
        // Whether the uid comes back as written depends on nt.a(); otherwise it equals nt.a
        // applied to "uid-7".
        assertEquals(Arrays.asList(3, "Acme", "One", "rev 2", nt.a() ? "uid-7" : nt.a("uid-7"), 2),
                Arrays.asList(readDevice.a, readDevice.b, readDevice.c, readDevice.d, readDevice.e, readDevice.f));
    }

    @Test
    public void dataPointReachesListenerThroughBinder() throws Exception {
        Listener listener = new Listener();
        DataSource source = new DataSource(1, null, "pedometer", 0, null, null, null, false);
        // The test expects the DataPoint given to the object from ax.a to arrive in
        // listener.received with all its fields.
        ax.a(listener).a(new DataPoint(1, source, 10L, 20L, new Value[] {new Value(1, 2, 3.5f)}));
        DataPoint got = listener.received;
        assertEquals("pedometer", got.b.c);
        assertEquals(Arrays.asList(10L, 20L, 2, 3.5f), Arrays.asList(got.c, got.d, got.e[0].b, got.e[0].c));
    }

    @Test
    public void formatSkipsUnknownIdsAndRejectsOverread() {
        Parcel parcel = Parcel.obtain();
        int start = com.google.android.gms.common.internal.safeparcel.c.a(parcel, 20293);
        // Ids 77 and 78 are ones p's reader must skip, and the version is written after the name,
        // so the read checks both skipping and independence from order.
        com.google.android.gms.common.internal.safeparcel.c.a(parcel, 77, "unknown", false);
        com.google.android.gms.common.internal.safeparcel.c.a(parcel, 78, 5L);
        com.google.android.gms.common.internal.safeparcel.c.a(parcel, 1, "name", false);
        com.google.android.gms.common.internal.safeparcel.c.b(parcel, 1000, 3);
        com.google.android.gms.common.internal.safeparcel.c.b(parcel, start);
        parcel.setDataPosition(0);
        p read = (p) p.CREATOR.createFromParcel(parcel);
        assertEquals(Arrays.asList(3, "name"), Arrays.asList(read.a, read.b));

        // An object that says it holds 4 bytes but carries an 8-byte field.
        Parcel overread = Parcel.obtain();
        // The high 16 bits hold a size of 4 and the low bits the object marker; the field header
        // after it also declares 4 bytes.
        overread.writeInt(4 << 16 | 20293);
        overread.writeInt(4 << 16 | 1000);
        overread.writeInt(3);
        overread.setDataPosition(0);
        // The object's end lies 4 bytes past its header, but the field header and its int take 8,
        // so reading stops 4 bytes past the end and b is thrown.
        assertThrows(com.google.android.gms.common.internal.safeparcel.b.class,
                () -> p.CREATOR.createFromParcel(overread));
    }
}
