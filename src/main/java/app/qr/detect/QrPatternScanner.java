/*
 * Finds two groups of alternating dark and light runs in a binarized image and returns their
 * corner points. findPatterns calls findRowPoints once for each width table. The second search
 * starts at the top-right point of the first group. findRowPoints locates a matching row with
 * findGuardPattern, moves up to the group's top edge, then follows the group down to its bottom
 * edge. findGuardPattern scores each window of runs with patternMatchVariance. The scratch counter
 * array is shared by every findGuardPattern call made within one findRowPoints call.
 */
package app.qr.detect;

import com.google.zxing.ResultPoint;

import com.google.zxing.common.BitMatrix;

import java.util.ArrayList;
import java.util.Arrays;

public abstract class QrPatternScanner {
    /**
     * findRowPoints returns four points in the order top start, top end, bottom start, bottom end.
     * These tables give the slot each one takes in the eight-point array. For example, the first
     * group's top end goes to slot 4, which findPatterns then reads to seed the second search.
     */
    public static final int[] firstScanOrder = {0, 4, 1, 5};
    public static final int[] secondScanOrder = {6, 2, 7, 3};
    /**
     * Relative run widths, alternating dark and light and starting with dark. The first table sums
     * to 17 units and the second to 18. patternMatchVariance scales these units to the measured
     * width.
     */
    public static final int[] firstPatternWidths = {8, 1, 1, 1, 1, 1, 1, 3};
    public static final int[] secondPatternWidths = {7, 1, 1, 3, 1, 1, 1, 2, 1};

    /**
     * Returns a raw list holding at most one eight-slot ResultPoint array. Slots for a group that
     * was not found stay null.
     */
    public static ArrayList findPatterns(BitMatrix blackMatrix) {
        ArrayList patterns = new ArrayList();
        int height = blackMatrix.getHeight();
        // A matrix with no rows gives an empty list without any scanning.
        if (height > 0) {
            ResultPoint[] firstPts = new ResultPoint[8];
            
            ResultPoint[] firstRowPoints = findRowPoints(blackMatrix, height, blackMatrix.getWidth(), 0, 0, firstPatternWidths);
            for (int i = 0; i < 4; i++) {
                firstPts[firstScanOrder[i]] = firstRowPoints[i];
            }
            
            // If the first group was not found, the second search starts from row 0, column 0.
            int y = 0;
            int startX = 0;
            ResultPoint firstTopLeft = firstPts[4];
            if (firstTopLeft != null) {
                startX = (int) firstTopLeft.getX();
                y = (int) firstTopLeft.getY();
            }
            
            ResultPoint[] secondRowPoints = findRowPoints(blackMatrix, height, blackMatrix.getWidth(), y, startX, secondPatternWidths);
            for (int i = 0; i < 4; i++) {
                firstPts[secondScanOrder[i]] = secondRowPoints[i];
            }
            
            // The array is kept if slot 0 (first group, top start) or slot 3 (second group, bottom
            // end) was filled.
            if (firstPts[0] != null || firstPts[3] != null) {
                patterns.add(firstPts);
            }
        }
        return patterns;
    }
    
    /**
     * height and width bound the scan, and startRow and startX give its start. The four points
     * come back null when no group is found or when the group spans fewer than 10 rows.
     */
    public static ResultPoint[] findRowPoints(BitMatrix blackMatrix, int height, int width, int startRow, int startX, int[] patternWidths) {
        ResultPoint[] pts = new ResultPoint[4];
        int[] runCounters = new int[patternWidths.length];
        
        boolean found = false;
        // The first pass tests only every fifth row, so a group whose rows all fall between two
        // tested rows is not seen.
        int rowStep = 5;
        int y = startRow;
        
        while (y < height) {
            int[] foundArea = findGuardPattern(blackMatrix, startX, y, width, patternWidths, runCounters);
            if (foundArea != null) {
                // Scan upward for the top of the pattern
                while (y > 0) {
                    // Each step up re-runs the match one row higher. The topmost matching row,
                    // with its x range, becomes the top edge.
                    int prev = y - 1;
                    int[] area = findGuardPattern(blackMatrix, startX, prev, width, patternWidths, runCounters);
                    if (area != null) {
                        foundArea = area;
                        y = prev;
                    } else {
                        break;
                    }
                }
                pts[0] = new ResultPoint(foundArea[0], y);
                pts[1] = new ResultPoint(foundArea[1], y);
                found = true;
                break;
            }
            y += rowStep;
        }
        
        int nextY = y + 1;
        if (found) {
            // Follow the pattern downward, allowing up to 25 missed rows
            int[] searchRange = {(int) pts[0].getX(), (int) pts[1].getX()};
            int consecutiveFails = 0;
            while (nextY < height) {
                int[] foundArea = findGuardPattern(blackMatrix, searchRange[0], nextY, width, patternWidths, runCounters);
                // A row counts only if both ends lie within 4 pixels of the last accepted row's
                // ends. Matches that drift further are treated as misses, so the tracked range
                // changes by less than 5 pixels per accepted row.
                if (foundArea == null || Math.abs(searchRange[0] - foundArea[0]) >= 5 || Math.abs(searchRange[1] - foundArea[1]) >= 5) {
                    if (consecutiveFails > 25) break;
                    consecutiveFails++;
                } else {
                    consecutiveFails = 0;
                    searchRange = foundArea;
                }
                nextY++;
            }
            // Moves nextY back to the last accepted row. Example: after 26 counted misses, the
            // loop breaks on the next miss with nextY at that row, so subtracting 27 lands on the
            // last good row. When the loop stops at height, the trailing misses plus one are
            // removed in the same way.
            nextY -= consecutiveFails + 1;
            pts[2] = new ResultPoint(searchRange[0], nextY);
            pts[3] = new ResultPoint(searchRange[1], nextY);
        }
        
        // When nothing was found, y has reached height and nextY is y + 1, so this test also
        // clears that case. Example: a top edge at row 40 and a bottom edge at row 45 span 5 rows,
        // and all four points are cleared.
        if (nextY - y < 10) {
            for (int i = 0; i < 4; i++) {
                pts[i] = null;
            }
        }
        return pts;
    }
    
    /**
     * Scans row y from x to width for alternating runs whose widths fit patternWidths. Returns the
     * start and end x of the match, or null. runCounters is reused as scratch space and cleared
     * on entry.
     */
    public static int[] findGuardPattern(BitMatrix matrix, int x, int y, int width, int[] patternWidths, int[] runCounters) {
        Arrays.fill(runCounters, 0, runCounters.length, 0);
        
        // Step left over at most three set pixels before scanning
        int i = 0;
        while (matrix.get(x, y) && x > 0) {
            if (i++ >= 3) break;
            x--;
        }
        
        int startX = x;
        int foundCount = 0;
        int currentX = x;
        boolean isBlack = false;
        
        // isBlack holds the opposite of the colour now being counted. It starts false, so the
        // first counter counts dark pixels. A pixel that differs from isBlack extends the current
        // run, and a pixel equal to it starts the next run. If the first pixel is light, the first
        // dark run is recorded with width 0.
        while (currentX < width) {
            boolean blackNow = matrix.get(currentX, y);
            if (isBlack ^ blackNow) {
                runCounters[foundCount]++;
            } else {
                // All runs are filled, so the window is scored as soon as the next run begins. A
                // match returns currentX, which is the first pixel after the last run.
                if (foundCount == patternWidths.length - 1) {
                    if (patternMatchVariance(runCounters, patternWidths) < 0.42f) {
                        return new int[]{startX, currentX};
                    }
                    // On a failed score the window slides by one dark and light pair, so the first
                    // counter still counts a dark run. startX moves past the two dropped widths.
                    startX += runCounters[0] + runCounters[1];
                    System.arraycopy(runCounters, 2, runCounters, 0, patternWidths.length - 2);
                    runCounters[patternWidths.length - 2] = 0;
                    runCounters[patternWidths.length - 1] = 0;
                    foundCount--;
                } else {
                    foundCount++;
                }
                runCounters[foundCount] = 1;
                isBlack = !isBlack;
            }
            currentX++;
        }
        
        // A window that ends at the row's edge is scored once more. Its end is the last pixel of
        // the row.
        if (foundCount == patternWidths.length - 1 && patternMatchVariance(runCounters, patternWidths) < 0.42f) {
            return new int[]{startX, currentX - 1};
        }
        return null;
    }
    
    /**
     * Returns the mean deviation per pixel between measured runs and expected runs, or infinity on
     * rejection. Lower values mean a closer fit, and findGuardPattern accepts values below 0.42.
     */
    public static float patternMatchVariance(int[] counters, int[] pattern) {
        int total = counters.length;
        int counterSum = 0;
        int patternSum = 0;
        for (int i = 0; i < total; i++) {
            counterSum += counters[i];
            patternSum += pattern[i];
        }
        
        // A total narrower than the table's unit sum is rejected, since a unit would be under one
        // pixel. For example, 16 pixels against 17 units is rejected.
        if (counterSum < patternSum) {
            return Float.POSITIVE_INFINITY;
        }
        float unitBarWidth = counterSum / (float) patternSum;
        // A single run off by more than 0.8 units rejects the whole window. Example: 34 pixels
        // over 17 units gives a 2-pixel unit, so a run expected to be 6 pixels fails at 8 or more.
        float maxIndividualVariance = unitBarWidth * 0.8f;
        float totalVariance = 0.0f;
        
        for (int i = 0; i < total; i++) {
            float dimension = counters[i];
            float expectedWidth = pattern[i] * unitBarWidth;
            float diff = dimension > expectedWidth ? dimension - expectedWidth : expectedWidth - dimension;
            if (diff > maxIndividualVariance) {
                return Float.POSITIVE_INFINITY;
            }
            totalVariance += diff;
        }
        return totalVariance / counterSum;
    }
}
