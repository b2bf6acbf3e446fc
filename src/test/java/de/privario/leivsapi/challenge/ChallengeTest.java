/*
 * Pins the challenge enums and the run timer to fixed inputs; the timer is given explicit
 * millisecond clock values, so no real time passes in the test.
 */
package de.privario.leivsapi.challenge;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class ChallengeTest {

    @Test
    void borderModesCombineLevels() {
        assertEquals(11, BorderMode.SUM.combine(1, 4, 6));
        assertEquals(1, BorderMode.LOWEST.combine(1, 4, 6));
        assertEquals(6, BorderMode.HIGHEST.combine(1, 4, 6));
        // (1 + 4 + 6) / 3 is about 3.67, and the expected 4 shows that the average is rounded, not
        // truncated to 3.
        assertEquals(4, BorderMode.AVERAGE.combine(1, 4, 6));
        assertEquals(0, BorderMode.HIGHEST.combine());
    }

    @Test
    void modesWrapAndFallBack() {
        assertEquals(BorderMode.SUM, BorderMode.AVERAGE.next());
        // Names match regardless of case, and an unknown or null name yields the given fallback.
        assertEquals(BorderMode.HIGHEST, BorderMode.byName("highest", BorderMode.SUM));
        assertEquals(BorderMode.SUM, BorderMode.byName("widest", BorderMode.SUM));
        assertEquals("leivsapi.border_mode.average", BorderMode.AVERAGE.translationKey());
        assertEquals(DeathMode.ALL_DIE, DeathMode.INDIVIDUAL.next());
        assertEquals(DownwardsMode.TEAM, DownwardsMode.byName(null, DownwardsMode.TEAM));
        assertEquals(LateJoinMode.SPECTATOR, LateJoinMode.byName("Spectator", LateJoinMode.PLAY));
    }

    @Test
    void stateTimesTheRunningChallenge() {
        LeivChallengeState state = new LeivChallengeState();
        state.start("skyblock", 2, "dragon", 1_000);
        assertEquals(500, state.elapsedMillis(1_500));
        // A clock value earlier than the start at 1000 yields 0, not a negative time.
        assertEquals(0, state.elapsedMillis(900));
        state.stop();
        assertFalse(state.isRunning());
        assertEquals(0, state.elapsedMillis(2_000));
        state.reset();
        assertEquals("", state.name());
        assertEquals(0, state.startedAtMillis());
    }
}
