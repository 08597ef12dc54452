package app.resources;

/** Attribute id arrays and the index constants used with them. */
public final class ResourceIds {
    /**
     * Each constant is a zero-based position into one of the arrays below, not an attribute id
     * itself. Equal values therefore do not conflict, such as 12 for both attrA and attrU. A
     * constant is valid only while it stays below the length of the array it is used with.
     * Reordering an array, or changing its length, without updating the matching constants shifts
     * every later position.
     */
    public final static int attrA = 12;
    public final static int attrA0 = 2;
    public final static int attrA1 = 0;
    public final static int attrA2 = 1;
    public final static int attrA3 = 7;
    public final static int attrA4 = 16;
    public final static int attrB = 13;
    public final static int attrB0 = 3;
    public final static int attrB1 = 1;
    public final static int attrB2 = 2;
    public final static int attrB3 = 8;
    public final static int attrB4 = 17;
    public final static int attrC = 14;
    public final static int attrC0 = 4;
    public final static int attrC1 = 2;
    public final static int attrC3 = 9;
    public final static int attrC4 = 18;
    public final static int attrD = 15;
    public final static int attrD0 = 5;
    public final static int attrD2 = 0;
    public final static int attrD3 = 10;
    public final static int attrD4 = 19;
    public final static int attrE = 16;
    public final static int attrE0 = 6;
    public final static int attrE1 = 1;
    public final static int attrE2 = 1;
    public final static int attrE3 = 11;
    public final static int attrE4 = 20;
    public final static int attrF1 = 2;
    public final static int attrF2 = 2;
    public final static int attrF3 = 12;
    public final static int attrF4 = 21;
    public final static int attrG = 3;
    public final static int attrG0 = 0;
    public final static int attrG1 = 3;
    public final static int attrG2 = 3;
    public final static int attrG3 = 13;
    public final static int attrG4 = 22;
    public final static int attrH0 = 1;
    public final static int attrH1 = 4;
    public final static int attrH2 = 4;
    public final static int attrH3 = 14;
    public final static int attrH4 = 23;
    public final static int attrI = 0;
    public final static int attrI1 = 6;
    public final static int attrI2 = 5;
    public final static int attrI3 = 15;
    public final static int attrI4 = 24;
    public final static int attrJ = 1;
    public final static int attrJ0 = 0;
    public final static int attrJ1 = 7;
    public final static int attrJ2 = 6;
    public final static int attrJ3 = 16;
    public final static int attrJ4 = 25;
    public final static int attrK = 2;
    public final static int attrK0 = 1;
    public final static int attrK1 = 8;
    public final static int attrK2 = 7;
    public final static int attrK3 = 17;
    public final static int attrK4 = 26;
    public final static int attrL = 3;
    public final static int attrL0 = 2;
    public final static int attrL1 = 9;
    public final static int attrL2 = 8;
    public final static int attrL3 = 18;
    public final static int attrL4 = 27;
    public final static int attrM = 4;
    public final static int attrM2 = 9;
    public final static int attrM3 = 19;
    public final static int attrM4 = 28;
    public final static int attrN = 5;
    public final static int attrN0 = 0;
    public final static int attrN1 = 0;
    public final static int attrN2 = 10;
    public final static int attrN3 = 20;
    public final static int attrN4 = 29;
    public final static int attrO = 6;
    public final static int attrO0 = 1;
    public final static int attrO1 = 1;
    public final static int attrO3 = 21;
    public final static int attrO4 = 30;
    public final static int attrP = 7;
    public final static int attrP1 = 2;
    public final static int attrP2 = 0;
    public final static int attrP3 = 22;
    public final static int attrP4 = 31;
    public final static int attrQ = 8;
    public final static int attrQ0 = 0;
    public final static int attrQ1 = 3;
    public final static int attrQ3 = 23;
    public final static int attrQ4 = 32;
    public final static int attrR = 9;
    public final static int attrR1 = 4;
    public final static int attrR2 = 0;
    public final static int attrR3 = 24;
    public final static int attrR4 = 33;
    public final static int attrS = 10;
    public final static int attrS0 = 0;
    public final static int attrS1 = 5;
    public final static int attrS3 = 25;
    public final static int attrS4 = 34;
    public final static int attrT = 11;
    public final static int attrT0 = 1;
    public final static int attrT1 = 6;
    public final static int attrT2 = 0;
    public final static int attrT4 = 35;
    public final static int attrU = 12;
    public final static int attrU1 = 7;
    public final static int attrU2 = 1;
    public final static int attrU3 = 0;
    public final static int attrU4 = 36;
    public final static int attrV = 13;
    public final static int attrV0 = 0;
    public final static int attrV1 = 8;
    public final static int attrV2 = 2;
    public final static int attrV3 = 1;
    public final static int attrV4 = 37;
    public final static int attrW = 14;
    public final static int attrW0 = 1;
    public final static int attrW1 = 9;
    public final static int attrW2 = 3;
    public final static int attrW3 = 2;
    public final static int attrW4 = 38;
    public final static int attrX = 15;
    public final static int attrX0 = 2;
    public final static int attrX2 = 4;
    public final static int attrX3 = 3;
    public final static int attrX4 = 39;
    public final static int attrY = 16;
    public final static int attrY1 = 0;
    public final static int attrY2 = 5;
    public final static int attrY3 = 4;
    public final static int attrY4 = 40;
    public final static int attrZ = 17;
    public final static int attrZ0 = 0;
    public final static int attrZ1 = 1;
    public final static int attrZ2 = 6;
    public final static int attrZ3 = 5;
    public final static int attrZ4 = 41;
    public final static int attrLowerA0 = 18;
    public final static int attrLowerA1 = 1;
    public final static int attrLowerA2 = 2;
    public final static int attrLowerA3 = 7;
    public final static int attrLowerA4 = 6;
    /**
     * From 42 upward, values are past the last index of every array except sixtyFiveAttrIds, which
     * has 65 entries (indexes 0 to 64). A constant like this can only be used with that array. For
     * example, 42 is already one past the end of fortyTwoAttrIds.
     */
    public final static int attrLowerA5 = 42;
    public final static int attrLowerB = 0;
    public final static int attrLowerB0 = 19;
    public final static int attrLowerB1 = 2;
    public final static int attrLowerB2 = 3;
    public final static int attrLowerB3 = 8;
    public final static int attrLowerB4 = 7;
    public final static int attrLowerB5 = 43;
    public final static int attrLowerC = 1;
    public final static int attrLowerC0 = 20;
    public final static int attrLowerC1 = 3;
    public final static int attrLowerC2 = 4;
    public final static int attrLowerC3 = 9;
    public final static int attrLowerC4 = 8;
    public final static int attrLowerC5 = 44;
    public final static int attrLowerD0 = 21;
    public final static int attrLowerD2 = 5;
    public final static int attrLowerD4 = 9;
    public final static int attrLowerD5 = 45;
    public final static int attrLowerE = 0;
    public final static int attrLowerE0 = 22;
    public final static int attrLowerE1 = 0;
    public final static int attrLowerE2 = 6;
    public final static int attrLowerE3 = 0;
    public final static int attrLowerE4 = 10;
    public final static int attrLowerE5 = 46;
    public final static int attrLowerF = 1;
    public final static int attrLowerF0 = 23;
    public final static int attrLowerF2 = 10;
    public final static int attrLowerF3 = 1;
    public final static int attrLowerF4 = 12;
    public final static int attrLowerF5 = 47;
    public final static int attrLowerG = 2;
    public final static int attrLowerG0 = 24;
    public final static int attrLowerG1 = 0;
    public final static int attrLowerG2 = 11;
    public final static int attrLowerG3 = 2;
    public final static int attrLowerG4 = 14;
    public final static int attrLowerG5 = 48;
    public final static int attrLowerH = 3;
    public final static int attrLowerH0 = 25;
    public final static int attrLowerH1 = 1;
    public final static int attrLowerH3 = 3;
    public final static int attrLowerH5 = 49;
    public final static int attrLowerI = 4;
    public final static int attrLowerI0 = 26;
    public final static int attrLowerI1 = 2;
    public final static int attrLowerI2 = 0;
    public final static int attrLowerI3 = 4;
    public final static int attrLowerI4 = 0;
    public final static int attrLowerI5 = 50;
    public final static int attrLowerJ = 5;
    public final static int attrLowerJ0 = 27;
    public final static int attrLowerJ1 = 3;
    public final static int attrLowerJ2 = 1;
    public final static int attrLowerJ3 = 5;
    public final static int attrLowerJ5 = 51;
    public final static int attrLowerK = 6;
    public final static int attrLowerK0 = 28;
    public final static int attrLowerK1 = 4;
    public final static int attrLowerK3 = 6;
    public final static int attrLowerK4 = 0;
    public final static int attrLowerK5 = 52;
    public final static int attrLowerL0 = 29;
    public final static int attrLowerL1 = 5;
    public final static int attrLowerL2 = 0;
    public final static int attrLowerL3 = 7;
    public final static int attrLowerL4 = 1;
    public final static int attrLowerL5 = 53;
    public final static int attrLowerM = 0;
    public final static int attrLowerM0 = 30;
    public final static int attrLowerM1 = 6;
    public final static int attrLowerM2 = 1;
    public final static int attrLowerM4 = 2;
    public final static int attrLowerM5 = 54;
    public final static int attrLowerN0 = 31;
    public final static int attrLowerN1 = 7;
    public final static int attrLowerN3 = 0;
    public final static int attrLowerN4 = 3;
    public final static int attrLowerN5 = 57;
    public final static int attrLowerO = 0;
    public final static int attrLowerO0 = 32;
    public final static int attrLowerO1 = 8;
    public final static int attrLowerO2 = 0;
    public final static int attrLowerO4 = 4;
    public final static int attrLowerO5 = 58;
    public final static int attrLowerP = 1;
    public final static int attrLowerP0 = 33;
    public final static int attrLowerP1 = 9;
    public final static int attrLowerP2 = 1;
    public final static int attrLowerP3 = 0;
    public final static int attrLowerP4 = 5;
    public final static int attrLowerP5 = 59;
    public final static int attrLowerQ = 2;
    public final static int attrLowerQ0 = 34;
    public final static int attrLowerQ1 = 10;
    public final static int attrLowerQ3 = 1;
    public final static int attrLowerQ4 = 6;
    public final static int attrLowerQ5 = 60;
    public final static int attrLowerR = 3;
    public final static int attrLowerR0 = 35;
    public final static int attrLowerR1 = 11;
    public final static int attrLowerR2 = 0;
    public final static int attrLowerR3 = 2;
    public final static int attrLowerR4 = 7;
    public final static int attrLowerR5 = 61;
    public final static int attrLowerS = 4;
    public final static int attrLowerS0 = 36;
    public final static int attrLowerS1 = 12;
    public final static int attrLowerS2 = 1;
    public final static int attrLowerS4 = 8;
    public final static int attrLowerS5 = 62;
    public final static int attrLowerT = 5;
    public final static int attrLowerT0 = 37;
    public final static int attrLowerT1 = 13;
    public final static int attrLowerT2 = 2;
    public final static int attrLowerT3 = 0;
    public final static int attrLowerT4 = 9;
    public final static int attrLowerT5 = 63;
    public final static int attrLowerU = 6;
    public final static int attrLowerU0 = 39;
    public final static int attrLowerU1 = 14;
    public final static int attrLowerU3 = 1;
    public final static int attrLowerU4 = 10;
    /**
     * 64 is the largest value in the class and the last valid slot of sixtyFiveAttrIds. A larger
     * index would throw ArrayIndexOutOfBoundsException for every array defined here.
     */
    public final static int attrLowerU5 = 64;
    public final static int attrLowerV = 7;
    public final static int attrLowerV0 = 40;
    public final static int attrLowerV1 = 15;
    public final static int attrLowerV2 = 0;
    public final static int attrLowerV3 = 2;
    public final static int attrLowerV4 = 11;
    public final static int attrLowerW = 8;
    public final static int attrLowerW0 = 41;
    public final static int attrLowerW1 = 16;
    public final static int attrLowerW2 = 1;
    public final static int attrLowerW3 = 3;
    public final static int attrLowerW4 = 12;
    public final static int attrLowerW5 = 0;
    public final static int attrLowerX = 9;
    public final static int attrLowerX1 = 19;
    public final static int attrLowerX2 = 2;
    public final static int attrLowerX3 = 4;
    public final static int attrLowerX4 = 13;
    public final static int attrLowerX5 = 1;
    public final static int attrLowerY = 10;
    public final static int attrLowerY0 = 0;
    public final static int attrLowerY1 = 20;
    public final static int attrLowerY3 = 5;
    public final static int attrLowerY4 = 14;
    public final static int attrLowerY5 = 2;
    public final static int attrLowerZ = 11;
    public final static int attrLowerZ0 = 1;
    public final static int attrLowerZ2 = 0;
    public final static int attrLowerZ3 = 6;
    public final static int attrLowerZ4 = 15;

    /**
     * Every array here keeps its ids in ascending numeric order. To add an id, insert it at its
     * sorted place rather than appending it. Then recount the positions after it, because each one
     * moves up by one.
     */
    public final static int[] pairAttrIds = new int[] {
        2130969229, 2130969230
    };

    public final static int[] sevenAttrIdsB = new int[] {
        2130968649, 2130968659, 2130968661,
        2130969069, 2130969308, 2130969372,
        2130969751
    };

    /**
     * This array has one element, so 0 is the only index that can be used with it. Any larger
     * constant from this class would run past its end.
     */
    public final static int[] singleAttrIds = new int[] {
        2130969113
    };

    /**
     * The same id can appear in several arrays, and each array is indexed on its own, so the id's
     * position differs from array to array. For example, 16843039 is at index 0 here and in
     * eightAttrIds, at 4 in fortyTwoAttrIds, and at 2 in sixtyFiveAttrIds.
     */
    public final static int[] eighteenAttrIds = new int[] {
        16843039, 16843840, 2130968657,
        2130968668, 2130968669, 2130968670,
        2130968671, 2130968672, 2130968674,
        2130968675, 2130968676, 2130969043,
        2130969387, 2130969389, 2130969390,
        2130969393, 2130969492, 2130969495
    };

    public final static int[] thirteenAttrIds = new int[] {
        16843071, 16843072, 2130968723,
        2130968724, 2130968726, 2130968729,
        2130968730, 2130968734, 2130968851,
        2130968852, 2130968854, 2130968855,
        2130968857
    };

    /**
     * This array has 42 entries, indexes 0 to 41. Constants from 26 to 41 fit here and in
     * sixtyFiveAttrIds, but they run past the end of twentySixAttrIds, whose last index is 25.
     */
    public final static int[] fortyTwoAttrIds = new int[] {
        16842804, 16842901, 16842904,
        16842923, 16843039, 16843087,
        16843237, 2130968754, 2130968755,
        2130968758, 2130968759, 2130968761,
        2130968762, 2130968763, 2130968765,
        2130968766, 2130968767, 2130968768,
        2130968769, 2130968770, 2130968771,
        2130968776, 2130968777, 2130968778,
        2130968780, 2130968796, 2130968797,
        2130968798, 2130968799, 2130968800,
        2130968801, 2130968802, 2130968963,
        2130969060, 2130969073, 2130969079,
        2130969465, 2130969492, 2130969495,
        2130969507, 2130969640, 2130969650
    };

    public final static int[] sevenAttrIds = new int[] {
        2130968753, 2130968772, 2130968773,
        2130968774, 2130969489, 2130969515,
        2130969517
    };

    public final static int[] twoAttrIds = new int[] {
        2130968791, 2130968794
    };

    public final static int[] threeAttrIds = new int[] {
        2130968792, 2130969299, 2130969490
    };

    public final static int[] twoAttrIdsB = new int[] {
        2130968666, 2130968667
    };

    /**
     * This array holds only the first id of twoAttrIdsB, so only index 0 is valid here. The same
     * id is also at index 0 of twoAttrIdsB, so index 0 picks the same id in both arrays.
     */
    public final static int[] oneAttrIdsB = new int[] {
        2130968666
    };

    public final static int[] twoAttrIdsC = new int[] {
        2130969127, 2130969237
    };

    public final static int[] threeAttrIdsB = new int[] {
        16843017, 16843264, 2130969039
    };

    public final static int[] fourAttrIds = new int[] {
        2130968650, 2130968651, 2130968652,
        2130968653
    };

    public final static int[] oneAttrIdsC = new int[] {
        16843296
    };

    /**
     * This array has 21 entries, indexes 0 to 20. Index 21 or above reads past its end, even
     * though such values are valid for the longer arrays.
     */
    public final static int[] twentyOneAttrIds = new int[] {
        16842964, 16843191, 16843192,
        16843193, 16843194, 16843237,
        2130968657, 2130968658, 2130968867,
        2130968948, 2130969071, 2130969074,
        2130969076, 2130969077, 2130969080,
        2130969081, 2130969465, 2130969492,
        2130969495, 2130969551, 2130969552
    };

    public final static int[] threeAttrIdsC = new int[] {
        2130968752, 2130969489, 2130969517
    };

    public final static int[] tenAttrIds = new int[] {
        16843277, 2130968895, 2130968896,
        2130968897, 2130968898, 2130969371,
        2130969448, 2130969779, 2130969780,
        2130969781
    };

    public final static int[] tenAttrIdsB = new int[] {
        16843191, 16843192, 16843193,
        16843194, 2130969111, 2130969120,
        2130969121, 2130969128, 2130969129,
        2130969133
    };

    public final static int[] twelveAttrIds = new int[] {
        16843237, 2130968728, 2130968754,
        2130968756, 2130968757, 2130968758,
        2130969465, 2130969492, 2130969495,
        2130969545, 2130969551, 2130969552
    };

    public final static int[] twoAttrIdsD = new int[] {
        2130968713, 2130969745
    };

    /**
     * This array holds the same two ids in the same order as twoAttrIdsD, but it is a separate
     * array object. Writing an element of one does not change the other, and comparing the two
     * references with == gives false.
     */
    public final static int[] twoAttrIdsE = new int[] {
        2130968713, 2130969745
    };

    public final static int[] twoAttrIdsF = new int[] {
        2130969492, 2130969495
    };

    public final static int[] threeAttrIdsD = new int[] {
        16843958, 16844159, 2130969236
    };

    public final static int[] threeAttrIdsE = new int[] {
        16842804, 16844159, 2130969236
    };

    public final static int[] threeAttrIdsF = new int[] {
        2130969364, 2130969556, 2130969685
    };

    public final static int[] elevenAttrIds = new int[] {
        2130968657, 2130968948, 2130969110,
        2130969115, 2130969116, 2130969119,
        2130969131, 2130969132, 2130969133,
        2130969143, 2130969317
    };

    public final static int[] oneAttrIdsD = new int[] {
        2130969299
    };

    public final static int[] oneAttrIdsE = new int[] {
        2130968673
    };

    public final static int[] tenAttrIdsC = new int[] {
        2130968862, 2130968863, 2130968864,
        2130968865, 2130968866, 2130968868,
        2130968869, 2130968870, 2130968871,
        2130968872
    };

    public final static int[] eightAttrIds = new int[] {
        16843039, 2130968612, 2130968630,
        2130968654, 2130968657, 2130968658,
        2130968948, 2130969306
    };

    public final static int[] oneAttrIdsF = new int[] {
        2130969745
    };

    public final static int[] threeAttrIdsG = new int[] {
        16842754, 16842994, 16843087
    };

    /**
     * This array has 26 entries, indexes 0 to 25. Values from 26 upward fit only fortyTwoAttrIds
     * or sixtyFiveAttrIds.
     */
    public final static int[] twentySixAttrIds = new int[] {
        2130969577, 2130969578, 2130969579,
        2130969580, 2130969581, 2130969582,
        2130969583, 2130969584, 2130969585,
        2130969586, 2130969587, 2130969588,
        2130969589, 2130969590, 2130969591,
        2130969592, 2130969593, 2130969594,
        2130969595, 2130969596, 2130969597,
        2130969598, 2130969599, 2130969601,
        2130969602, 2130969603
    };

    public final static int[] sixteenAttrIds = new int[] {
        16842901, 16842902, 16842903,
        16842904, 16842906, 16842907,
        16843105, 16843106, 16843107,
        16843108, 16843692, 16844165,
        2130969025, 2130969034, 2130969608,
        2130969645
    };

    public final static int[] oneAttrIdsG = new int[] {
        2130969643
    };

    /**
     * This is the largest array here, with 65 entries and indexes 0 to 64. It is the only array
     * that every index constant in the class fits within.
     */
    public final static int[] sixtyFiveAttrIds = new int[] {
        16842766, 16842906, 16843039,
        16843071, 16843088, 2130968689,
        2130968690, 2130968691, 2130968692,
        2130968693, 2130968694, 2130968695,
        2130968696, 2130968697, 2130968698,
        2130968699, 2130968873, 2130968874,
        2130968875, 2130968876, 2130968877,
        2130968878, 2130968955, 2130968956,
        2130968957, 2130968958, 2130968959,
        2130968960, 2130968966, 2130968967,
        2130968968, 2130968969, 2130968970,
        2130968971, 2130968972, 2130968979,
        2130969054, 2130969055, 2130969056,
        2130969057, 2130969063, 2130969064,
        2130969065, 2130969066, 2130969397,
        2130969398, 2130969399, 2130969400,
        2130969401, 2130969411, 2130969412,
        2130969413, 2130969430, 2130969431,
        2130969432, 2130969492, 2130969495,
        2130969537, 2130969538, 2130969539,
        2130969540, 2130969541, 2130969560,
        2130969561, 2130969562
    };

    public final static int[] threeAttrIdsH = new int[] {
        16842804, 2130968961, 2130968962
    };
}
