/*
 * Runs CpuManager's static readers on the real host rather than under Robolectric, so what it
 * expects follows from a desktop Linux machine. The name must be found in the host's
 * /proc/cpuinfo, frequencies read through an absent path fall back to INVALID_FREQ, and isFit's
 * cached flags are reset through reflection to check that they are computed only once.
 */
package com.yx.hardware;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;

public class CpuManagerTest {
    @Test
    public void nameComesFromANameLineOfCpuinfoNotTheProcessorIndex() throws Exception {
        // Linux starts /proc/cpuinfo with "processor : 0", whose index is no name.
        String name = CpuManager.getCpuName();
        assertFalse(name, name.matches("\\d+"));
        String cpuinfo = new String(Files.readAllBytes(Paths.get("/proc/cpuinfo")));
        // Either the fallback name, or text that follows ": " on some line of the host's cpuinfo.
        assertTrue(name, name.equals(CpuManager.UNKNOWN_CPU_NAME) || cpuinfo.contains(": " + name));
    }

    @Test
    public void frequenciesFallBackToZeroWhenUnreadable() throws Exception {
        // No Linux machine has /system/bin/cat, so the maximum and minimum are never read here.
        assertEquals(CpuManager.INVALID_FREQ, CpuManager.getMaxCpuFreq());
        assertEquals(CpuManager.INVALID_FREQ, CpuManager.getMinCpuFreq());
        File current = new File("/sys/devices/system/cpu/cpu0/cpufreq/scaling_cur_freq");
        // Where the machine has the file, the value read changes from moment to moment.
        String freq = CpuManager.getCurrentCpuFreq();
        // A readable file must give digits only and an unreadable one the string "0"; only the
        // form is checked, never a value.
        assertTrue(freq, current.canRead() ? freq.matches("\\d+") : freq.equals("0"));
    }

    @Test
    public void maxFrequencyIsComparedWithTheValueRead() {
        // Both results come from the maximum that this host gives back, which is the fallback
        // value here.
        assertTrue(CpuManager.isMaxCpuFreqLargerThan(0));
        assertFalse(CpuManager.isMaxCpuFreqLargerThan(1));
    }

    @Test
    public void fitIsComputedOnceThenCached() throws Exception {
        Field loaded = CpuManager.class.getDeclaredField("sIsLoaded");
        Field fit = CpuManager.class.getDeclaredField("sIsFit");
        loaded.setAccessible(true);
        fit.setAccessible(true);
        // Marking the value as not loaded forces isFit to compute it and overwrite the preset
        // true; on this host the result is false.
        loaded.set(null, false);
        fit.set(null, true);
        assertFalse(CpuManager.isFit());
        // Presetting true again is returned unchanged, which shows that the first call marked the
        // value as loaded and that no second computation ran.
        fit.set(null, true);
        assertTrue(CpuManager.isFit());
    }
}
