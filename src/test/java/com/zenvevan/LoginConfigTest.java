/*
 * Feeds LoginConfig the same two games' server lists in both JSON shapes it reads, and expects the
 * same entries per game id from each. Each game record holds parallel semicolon-separated columns,
 * one value per server, so BINH lists two servers and TLMN one. check() reads LQ's static links
 * right after each getIpsForGame call, since the next call changes them. A config in neither shape
 * must throw.
 */
package com.zenvevan;

import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/** The per-game server list in its two formats ("gameip" and "Ne"/"Tm"/"Lip"). */
@RunWith(RobolectricTestRunner.class)
public class LoginConfigTest {
	/**
	 * Column i of every field belongs to server i. The first server has Cmin 0, Cmax 100000 and N
	 * normal; the second has Cmin 100000, Cmax 0 and N vip.
	 */
	private static final String BINH = "{\"Gid\":8004,\"Cmin\":\"0;100000\",\"Cmax\":\"100000;0\","
			+ "\"Ip\":\"127.0.0.1;127.0.0.2\",\"E\":\"1;1\",\"N\":\"normal;vip\"}";
	private static final String TLMN = "{\"Gid\":8005,\"Cmin\":\"0\",\"Cmax\":\"0\",\"Ip\":\"127.0.0.3\",\"E\":\"1\",\"N\":\"normal\"}";

	private static void check(LoginConfig config) {
		List<ConfigEntry> binh = config.getIpsForGame(8004);
		assertEquals(2, binh.size());
		assertEquals("127.0.0.1", binh.get(0).ip);
		assertEquals(100000, binh.get(0).maxValue);
		// The vip server is expected as primaryLink and the normal one as secondaryLink, while the
		// returned list keeps the input order.
		assertSame(binh.get(1), LQ.primaryLink);
		assertSame(binh.get(0), LQ.secondaryLink);
		assertTrue(LQ.primaryLink.vip);

		List<ConfigEntry> tlmn = config.getIpsForGame(8005);
		assertEquals(1, tlmn.size());
		assertEquals("127.0.0.3", tlmn.get(0).ip);
		// After the call for a game with one normal server, primaryLink is expected to be null.
		assertNull(LQ.primaryLink);
		// A game id missing from the config gives an empty list, not null.
		assertEquals(0, config.getIpsForGame(8002).size());
	}

	@Test
	public void bothFormatsGiveTheServersOfEachGame() throws Exception {
		check(new LoginConfig(new JSONObject("{\"not_enough\":\"a\",\"too_much\":\"b\",\"gameip\":[" + BINH + "," + TLMN + "]}")));
		// In the second shape Lip holds the same array as a JSON string, so every quote inside it
		// is escaped with a backslash.
		check(new LoginConfig(new JSONObject("{\"Ne\":\"a\",\"Tm\":\"b\",\"Lip\":\"[" + BINH.replace("\"", "\\\"") + ","
				+ TLMN.replace("\"", "\\\"") + "]\"}")));
		// Any Exception counts as the refusal. fail() throws AssertionError, an Error, so the
		// catch below cannot swallow it.
		try {
			new LoginConfig(new JSONObject("{\"other\":1}"));
			fail("a config in neither format is refused");
		} catch (Exception expected) {
		}
	}
}
