package com.lanvelor.chat.ui.half.widget.blacklist.manager;

import java.util.HashSet;
import java.util.Set;

/**
 * Keeps, by uuid, whose black status was fetched, whom the user blacked and who blacked the user.
 */
public class BlacklistManager {

	/**
	 * One shared instance. Every method takes its lock, so the three sets are only read and
	 * changed under it.
	 */
	private static final BlacklistManager instance = new BlacklistManager();

	private final Set<String> fetched = new HashSet<String>();
	private final Set<String> blacked = new HashSet<String>();
	private final Set<String> beBlacked = new HashSet<String>();

	public static BlacklistManager instance() {
		return instance;
	}

	/**
	 * Forgets which users were fetched, so their status is asked for again.
	 */
	public synchronized void refresh() {
		// Only the fetched set is cleared; the blacked and beBlacked entries stay.
		fetched.clear();
	}

	public synchronized void markBlackStatusFetched(String uuid) {
		fetched.add(uuid);
	}

	public synchronized boolean isBlackStatusFetched(String uuid) {
		return fetched.contains(uuid);
	}

	public synchronized void addBlacked(String uuid) {
		// A set makes repeated adds, and removals of an absent uuid, no-ops.
		blacked.add(uuid);
	}

	public synchronized void removeBlacked(String uuid) {
		blacked.remove(uuid);
	}

	public synchronized void addBeBlacked(String uuid) {
		beBlacked.add(uuid);
	}

	public synchronized void removeBeBlacked(String uuid) {
		beBlacked.remove(uuid);
	}
}
