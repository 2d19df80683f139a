/* Stand-in for the chat SDK's (the client of a chat server) conversation list: in memory, one process. */
package com.lanvelor.chat.lib.sdk.recent;

import com.lanvelor.chat.lib.sdk.FNChat;
import com.lanvelor.chat.lib.sdk.FNResult;
import com.lanvelor.chat.lib.sdk.LibConfig;
import com.lanvelor.chat.lib.sdk.login.LoginManager;
import com.lanvelor.chat.lib.sdk.login.entity.UserInfo;
import com.lanvelor.chat.lib.sdk.msg.entity.ChatType;
import com.lanvelor.chat.lib.sdk.recent.entity.Recent;
import com.lanvelor.chat.lib.sdk.recent.entity.RecentChange;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

public class RecentManager {

    private static final Comparator<Recent> NEWEST_FIRST = new Comparator<Recent>() {
        @Override
        public int compare(Recent a, Recent b) {
            return a.time == b.time ? 0 : (a.time > b.time ? -1 : 1);
        }
    };

    /** Every stored recent, newest first. */
    private final List<Recent> recents = new ArrayList<Recent>();
    /** The recents handed out by getRecents (loaded in pages). */
    private final Set<Recent> loaded =
            Collections.newSetFromMap(new IdentityHashMap<Recent, Boolean>());
    private boolean firstPageLoaded;
    private Recent current;

    private static int intConfig(String key, int defaultValue) {
        Object value = LibConfig.getConfig(key, defaultValue);
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        try {
            return Integer.parseInt(String.valueOf(value).trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public synchronized Recent getCurrentRecent() {
        return current;
    }

    public synchronized void setCurrentRecent(Recent recent) {
        current = recent;
    }

    /** The stored recent for (chatType, toId), or null. */
    public synchronized Recent findRecent(ChatType chatType, String toId) {
        for (Recent recent : recents) {
            if (recent.chatType == chatType
                    && (toId == null ? recent.toId == null : toId.equals(recent.toId))) {
                return recent;
            }
        }
        return null;
    }

    /** Stores a new recent; once the first page is loaded, new ones count as loaded too. */
    private void add(Recent recent) {
        recents.add(0, recent);
        if (firstPageLoaded) {
            loaded.add(recent);
        }
    }

    public void updateRecent(Recent recent) {
        if (recent == null) {
            return;
        }
        Recent stored;
        synchronized (this) {
            long now = System.currentTimeMillis();
            stored = findRecent(recent.chatType, recent.toId);
            if (stored != null) {
                if (recent.toName != null && recent.toName.length() > 0) {
                    stored.toName = recent.toName;
                }
                stored.time = Math.max(now, recent.time);
            } else {
                stored = recent;
                if (stored.time == 0) {
                    stored.time = now;
                }
                add(stored);
            }
            Collections.sort(recents, NEWEST_FIRST);
        }
        notifyChange(new RecentChange(RecentChange.STATE_UPDATE, stored));
    }

    /** Used by MsgManager: a message was stored for this conversation (created when missing). */
    public Recent recordMsg(Recent recent, long time, boolean addUnread) {
        if (recent == null) {
            return null;
        }
        Recent stored;
        synchronized (this) {
            stored = findRecent(recent.chatType, recent.toId);
            if (stored == null) {
                stored = recent;
                add(stored);
            }
            stored.time = time;
            if (addUnread) {
                stored.unreadCount++;
            }
            Collections.sort(recents, NEWEST_FIRST);
        }
        notifyChange(new RecentChange(RecentChange.STATE_UPDATE, stored));
        return stored;
    }

    /** Removes the stored one; the event carries the object passed in. */
    public void deleteRecent(Recent recent) {
        if (recent == null) {
            return;
        }
        synchronized (this) {
            Recent stored = findRecent(recent.chatType, recent.toId);
            if (stored == null) {
                return;
            }
            recents.remove(stored);
            loaded.remove(stored);
            if (current != null && (current == stored || stored.isSame(current))) {
                current = null;
            }
        }
        notifyChange(new RecentChange(RecentChange.STATE_DELETE, recent));
    }

    /** Marks up to count not-yet-loaded recents (newest first) as loaded and returns them. */
    private List<Recent> loadPage(int count) {
        List<Recent> page = new ArrayList<Recent>();
        for (Recent recent : recents) {
            if (page.size() >= count) {
                break;
            }
            if (loaded.add(recent)) {
                page.add(recent);
            }
        }
        return page;
    }

    private void ensureFirstPage() {
        if (!firstPageLoaded) {
            firstPageLoaded = true;
            loadPage(intConfig("recent_count_init", 70));
        }
    }

    /** The loaded recents, newest first. */
    public synchronized List<Recent> getRecents() {
        ensureFirstPage();
        List<Recent> result = new ArrayList<Recent>();
        for (Recent recent : recents) {
            if (loaded.contains(recent)) {
                result.add(recent);
            }
        }
        return result;
    }

    /** Answers 1 with the newly loaded page (empty when nothing more). */
    public FNResult<List<Recent>> loadMoreRecents() {
        List<Recent> page;
        synchronized (this) {
            ensureFirstPage();
            page = loadPage(intConfig("recent_count_more", 30));
        }
        FNResult<List<Recent>> result = new FNResult<List<Recent>>();
        result.complete(1, "", page);
        return result;
    }

    /** All stored recents of the type (subType ignored for SINGLE), newest first. */
    public synchronized List<Recent> getRecentsWithType(ChatType chatType, int subType) {
        List<Recent> result = new ArrayList<Recent>();
        for (Recent recent : recents) {
            if (recent.chatType == chatType
                    && (chatType == ChatType.SINGLE || recent.subType == subType)) {
                result.add(recent);
            }
        }
        return result;
    }

    public UserInfo getRecentUser(Recent recent) {
        if (recent == null || recent.chatType != ChatType.SINGLE) {
            return null;
        }
        return FNChat.get(LoginManager.class).getUserInfo(recent.toId);
    }

    /** Notifies only when there was something to clear (callers run inside their handlers). */
    public void clearUnreadCount(Recent recent) {
        if (recent == null) {
            return;
        }
        Recent stored;
        synchronized (this) {
            stored = findRecent(recent.chatType, recent.toId);
            if (stored == null || stored.unreadCount <= 0) {
                return;
            }
            stored.unreadCount = 0;
        }
        notifyChange(new RecentChange(RecentChange.STATE_UPDATE, stored));
    }

    private void notifyChange(RecentChange change) {
        FNChat.get(RecentManagerObserver.class).notifyRecentChange(change);
    }
}
