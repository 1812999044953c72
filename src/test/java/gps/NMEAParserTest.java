/*
 * Checks NMEAParser on sentences without "$GP" and checksum, as nmea passes them. The position is
 * read back from PositionOlder, whose state carries over between calls, so each "keeps the
 * position" check relies on the fix set just before it.
 */
package gps;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class NMEAParserTest {

	private static void assertPosition(float lat, float lng) {
		assertEquals(lat, PositionOlder.getLat(), 1e-4);
		assertEquals(lng, PositionOlder.getLng(), 1e-4);
	}

	@Test
	public void rmcValidFixGivesDegreesAndVoidOrEmptyFieldsKeepThePosition() {
		// ddmm.mmm becomes degrees plus minutes over 60: 48 + 7.038/60 = 48.1173 and 11 + 31/60 =
		// 11.516667. Status A gives integrity 1, and the track comes from 084.4.
		NMEAParser.GPRMC("RMC,123519,A,4807.038,N,01131.000,E,022.4,084.4,230394,003.1,W");
		assertPosition(48.1173f, 11.516667f);
		assertEquals(1, NMEAParser.getIntegrity());
		assertEquals(84.4f, NMEAParser.getTrack(), 1e-4);

		NMEAParser.GPRMC("RMC,123520,V,,,,,,,230394,,");
		assertEquals(0, NMEAParser.getIntegrity());
		assertPosition(48.1173f, 11.516667f);

		// a track without a speed is not read
		NMEAParser.GPRMC("RMC,123521,A,4807.038,N,01131.000,E,,084.4,230394,003.1,W");
		assertEquals(0f, NMEAParser.getTrack(), 0);

		// an empty status skips the sentence
		NMEAParser.GPRMC("RMC,123522,,3352.128,S,15112.558,W,,,230394,,");
		assertPosition(48.1173f, 11.516667f);
	}

	@Test
	public void ggaValidFixGivesDegreesAndVoidOrEmptyFieldsKeepThePosition() {
		// 41 + 24.896/60 = 41.41493 and 2 + 10.5/60 = 2.175; the fix quality field 2 becomes the
		// integrity.
		NMEAParser.GPGGA("GGA,123519,4124.896,N,00210.500,E,2,08,0.9,545.4,M,46.9,M,,");
		assertPosition(41.41493f, 2.175f);
		assertEquals(2, NMEAParser.getIntegrity());

		NMEAParser.GPGGA("GGA,123520,,,,,0,00,,,M,,M,,");
		assertEquals(0, NMEAParser.getIntegrity());
		assertPosition(41.41493f, 2.175f);

		// an empty fix quality stops the sentence before the position is read
		NMEAParser.GPGGA("GGA,123521,4807.038,N,01131.000,E,,08,0.9,545.4,M,46.9,M,,");
		assertPosition(41.41493f, 2.175f);
		assertEquals(0, NMEAParser.getIntegrity());
	}

	@Test
	public void southAndWestAreNegative() {
		// 33 + 52.128/60 = 33.8688 and 151 + 12.558/60 = 151.2093, both negated for S and W.
		NMEAParser.GPRMC("RMC,123519,A,3352.128,S,15112.558,W,000.0,000.0,230394,,");
		assertPosition(-33.8688f, -151.20930f);
		NMEAParser.GPGGA("GGA,123520,3352.128,S,00010.000,W,1,08,0.9,5.0,M,,M,,");
		assertPosition(-33.8688f, -0.166667f);
	}
}
