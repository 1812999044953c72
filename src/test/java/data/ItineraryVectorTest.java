/*
 * Checks that each change to an ItineraryVector is stored in the "itinerary" record store, and
 * that a new vector built on the same MIDlet reads back the very element instances, resolved by
 * id. The changes run [9,2,13], then [9,5,13] after setting index 1, then [5,13] after removing
 * index 0. The whole list stays in one record, 16 bytes long for two elements.
 */
package data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import javax.microedition.rms.RecordStore;

import org.junit.Test;

import main.MidletTestCase;

public class ItineraryVectorTest extends MidletTestCase {

	@Test
	public void everyChangeIsStoredAndReadBackThroughTheMidlet() throws Exception {
		ItineraryVector written = new ItineraryVector(midlet);
		assertEquals(0, written.size());
		written.addElement(midlet.getElementById(9));
		written.addElement(midlet.getElementById(2));
		written.addElement(midlet.getElementById(13));
		written.setElementAt(midlet.getElementById(5), 1);
		written.removeElementAt(0);

		ItineraryVector read = new ItineraryVector(midlet);
		assertEquals(2, read.size());
		assertSame(midlet.getElementById(5), read.elementAt(0));
		assertSame(midlet.getElementById(13), read.elementAt(1));
		RecordStore store = RecordStore.openRecordStore("itinerary", false);
		assertEquals(1, store.getNumRecords());
		assertEquals(16, store.getRecordSize(1));
		store.closeRecordStore();
	}
}
