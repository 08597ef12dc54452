/*
 * Static lookup data only: int index constants and int[] arrays of attribute resource ids, built
 * from numeric literals and references into the imported R class, with no methods and nothing
 * computed after class initialization. An index constant picks a zero-based slot in an array, so
 * it must stay below that array's length, and inserting or removing an array entry shifts the slot
 * of every id after it. No line here ties a constant to a particular array. Many ids appear in
 * several arrays at different slots; for example the eighteen_attr_ids_14 and _15 pair sits in six
 * arrays, so an index that is right for one array is not right for another.
 */
package app.resources;

import com.fd.accessplusecs.aqua.R;

/** Attribute id arrays and the index constants used with them. */
public final class ResourceIds {
    /**
     * Each int constant is a zero-based slot meant for one of the arrays below, and it is valid
     * only for arrays longer than its value. For example attrA is 12, the thirteenth entry: that
     * is the last slot of thirteenAttrIds (length 13) and an inner slot of eighteenAttrIds, but it
     * points past the end of any array of twelve or fewer entries. Values are not unique, as with
     * attrE1 and attrE2 both being 1, which is harmless because each constant counts within its
     * own array.
     */
    public final static int attrA = 12;
    public final static int attrA0 = 2;
    public final static int attrA1 = 0;
    public final static int attrA2 = 1;
    /**
     * The suffix-3 constants from attrA3 to attrS3 rise by one per letter, 7 through 25. attrS3 =
     * 25 therefore needs at least 26 entries, as in twentySixAttrIds, where 25 is the final slot.
     * The run starts over at 0 with attrU3.
     */
    public final static int attrA3 = 7;
    /**
     * The suffix-4 constants from attrA4 to attrZ4 run without a gap from 16 to 41, one per
     * letter. attrZ4 = 16 + 25 = 41 is the last slot of fortyTwoAttrIds (length 42). The count
     * then carries on at 42 with attrLowerA5.
     */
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
    /**
     * attrG breaks the pattern of its neighbours. The unsuffixed constants go 12 to 16 for attrA
     * to attrE, and then 0 to 17 for attrI to attrZ.
     */
    public final static int attrG = 3;
    /**
     * Suffix-0 values climb from 2 to 6 for attrA0 to attrE0. They then restart at 0 at attrG0,
     * attrJ0, attrN0, attrQ0, attrS0, attrV0 and attrZ0, counting up from the first slot again
     * each time.
     */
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
    /**
     * attrI through attrZ count 0 to 17, one per letter. attrZ = 17 is the final slot of an
     * 18-entry array such as eighteenAttrIds and lies past the end of thirteenAttrIds.
     */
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
    /**
     * attrN1 through attrW1 count 0 to 9, so attrW1 needs an array of at least ten entries, such
     * as tenAttrIds or tenAttrIdsC.
     */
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
    /**
     * attrLowerA0 to attrLowerT0 continue the climb from 18 to 37. attrLowerU0 to attrLowerW0
     * follow as 39, 40 and 41, so slot 38 has no constant in this run. attrLowerW0 = 41 still fits
     * fortyTwoAttrIds.
     */
    public final static int attrLowerA0 = 18;
    public final static int attrLowerA1 = 1;
    public final static int attrLowerA2 = 2;
    public final static int attrLowerA3 = 7;
    public final static int attrLowerA4 = 6;
    /**
     * The suffix-5 constants go from 42 for attrLowerA5 to 54 for attrLowerM5, then resume at 57
     * for attrLowerN5 and reach 64 at attrLowerU5. Any value above 41 is out of range for every
     * array here except sixtyFiveAttrIds, the only one with 65 entries. In that array slots 55 and
     * 56 hold the shared eighteen_attr_ids_14 and _15 ids.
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
    /**
     * attrLowerG1 to attrLowerW1 count 0 to 16, and attrLowerX1 and attrLowerY1 follow as 19 and
     * 20. attrLowerY1 therefore needs at least 21 entries, as in twentyOneAttrIds, whose last slot
     * is 20.
     */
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
    /**
     * From attrLowerK4 the suffix-4 values count 0 to 15, one per letter. They end at attrLowerZ4
     * = 15, the last slot of a 16-entry array such as sixteenAttrIds.
     */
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
    /**
     * attrLowerW5 to attrLowerY5 are 0, 1 and 2, well below the 42 to 64 run just above them. They
     * fit any array here with at least three entries.
     */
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
    /**
     * attrLowerO to attrLowerZ count 0 to 11, so attrLowerZ needs twelve entries. It is the final
     * slot of twelveAttrIds.
     */
    public final static int attrLowerZ = 11;
    public final static int attrLowerZ0 = 1;
    public final static int attrLowerZ2 = 0;
    public final static int attrLowerZ3 = 6;
    public final static int attrLowerZ4 = 15;

    /**
     * The slot of each id is what an index constant selects. When such an array is passed to
     * Android's obtainStyledAttributes, the returned TypedArray is read by these same positions.
     * With two entries, only indices 0 and 1 are in range here.
     */
    public final static int[] pairAttrIds = new int[] {
        R.attr.resources_resource_ids_pair_attr_ids_0, R.attr.resources_resource_ids_pair_attr_ids_1
    };

    /**
     * Seven ids whose name suffix equals their slot, 0 to 6. A constant of 7 or more points past
     * the end.
     */
    public final static int[] sevenAttrIdsB = new int[] {
        R.attr.resources_resource_ids_seven_attr_ids_b_0, R.attr.resources_resource_ids_seven_attr_ids_b_1, R.attr.resources_resource_ids_seven_attr_ids_b_2,
        R.attr.resources_resource_ids_seven_attr_ids_b_3, R.attr.resources_resource_ids_seven_attr_ids_b_4, R.attr.resources_resource_ids_seven_attr_ids_b_5,
        R.attr.resources_resource_ids_seven_attr_ids_b_6
    };

    /**
     * One entry, so 0 is the only usable index; attrI, attrG0 and the other zero-valued constants
     * fit, while anything larger does not.
     */
    public final static int[] singleAttrIds = new int[] {
        R.attr.resources_resource_ids_single_attr_ids_0
    };

    /**
     * Two numeric literals fill slots 0 and 1, so each eighteen_attr_ids_k reference sits at slot
     * k + 2. For example _0 is at 2 and _15 at 17, the last slot. Entries _0, _14 and _15 are
     * reused by other arrays at different slots.
     */
    public final static int[] eighteenAttrIds = new int[] {
        16843039, 16843840, R.attr.resources_resource_ids_eighteen_attr_ids_0,
        R.attr.resources_resource_ids_eighteen_attr_ids_1, R.attr.resources_resource_ids_eighteen_attr_ids_2, R.attr.resources_resource_ids_eighteen_attr_ids_3,
        R.attr.resources_resource_ids_eighteen_attr_ids_4, R.attr.resources_resource_ids_eighteen_attr_ids_5, R.attr.resources_resource_ids_eighteen_attr_ids_6,
        R.attr.resources_resource_ids_eighteen_attr_ids_7, R.attr.resources_resource_ids_eighteen_attr_ids_8, R.attr.resources_resource_ids_eighteen_attr_ids_9,
        R.attr.resources_resource_ids_eighteen_attr_ids_10, R.attr.resources_resource_ids_eighteen_attr_ids_11, R.attr.resources_resource_ids_eighteen_attr_ids_12,
        R.attr.resources_resource_ids_eighteen_attr_ids_13, R.attr.resources_resource_ids_eighteen_attr_ids_14, R.attr.resources_resource_ids_eighteen_attr_ids_15
    };

    /**
     * The layout matches eighteenAttrIds: two literals first, then thirteen_attr_ids_k at slot k +
     * 2 for k from 0 to 10. Slot 12 is the last valid index. The first literal is also slot 3 of
     * sixtyFiveAttrIds.
     */
    public final static int[] thirteenAttrIds = new int[] {
        16843071, 16843072, R.attr.resources_resource_ids_thirteen_attr_ids_0,
        R.attr.resources_resource_ids_thirteen_attr_ids_1, R.attr.resources_resource_ids_thirteen_attr_ids_2, R.attr.resources_resource_ids_thirteen_attr_ids_3,
        R.attr.resources_resource_ids_thirteen_attr_ids_4, R.attr.resources_resource_ids_thirteen_attr_ids_5, R.attr.resources_resource_ids_thirteen_attr_ids_6,
        R.attr.resources_resource_ids_thirteen_attr_ids_7, R.attr.resources_resource_ids_thirteen_attr_ids_8, R.attr.resources_resource_ids_thirteen_attr_ids_9,
        R.attr.resources_resource_ids_thirteen_attr_ids_10
    };

    /**
     * Seven literals take slots 0 to 6 in increasing order. forty_two_attr_ids_k then sits at slot
     * k + 7 for k from 0 to 29, covering slots 7 to 36. Suffixes 30 and 31 do not appear: slots 37
     * and 38 hold the shared eighteen_attr_ids_14 and _15. forty_two_attr_ids_32 to _34 fill slots
     * 39 to 41, so the suffix-plus-seven rule holds again at the end. Length 42.
     */
    public final static int[] fortyTwoAttrIds = new int[] {
        16842804, 16842901, 16842904,
        16842923, 16843039, 16843087,
        16843237, R.attr.resources_resource_ids_forty_two_attr_ids_0, R.attr.resources_resource_ids_forty_two_attr_ids_1,
        R.attr.resources_resource_ids_forty_two_attr_ids_2, R.attr.resources_resource_ids_forty_two_attr_ids_3, R.attr.resources_resource_ids_forty_two_attr_ids_4,
        R.attr.resources_resource_ids_forty_two_attr_ids_5, R.attr.resources_resource_ids_forty_two_attr_ids_6, R.attr.resources_resource_ids_forty_two_attr_ids_7,
        R.attr.resources_resource_ids_forty_two_attr_ids_8, R.attr.resources_resource_ids_forty_two_attr_ids_9, R.attr.resources_resource_ids_forty_two_attr_ids_10,
        R.attr.resources_resource_ids_forty_two_attr_ids_11, R.attr.resources_resource_ids_forty_two_attr_ids_12, R.attr.resources_resource_ids_forty_two_attr_ids_13,
        R.attr.resources_resource_ids_forty_two_attr_ids_14, R.attr.resources_resource_ids_forty_two_attr_ids_15, R.attr.resources_resource_ids_forty_two_attr_ids_16,
        R.attr.resources_resource_ids_forty_two_attr_ids_17, R.attr.resources_resource_ids_forty_two_attr_ids_18, R.attr.resources_resource_ids_forty_two_attr_ids_19,
        R.attr.resources_resource_ids_forty_two_attr_ids_20, R.attr.resources_resource_ids_forty_two_attr_ids_21, R.attr.resources_resource_ids_forty_two_attr_ids_22,
        R.attr.resources_resource_ids_forty_two_attr_ids_23, R.attr.resources_resource_ids_forty_two_attr_ids_24, R.attr.resources_resource_ids_forty_two_attr_ids_25,
        R.attr.resources_resource_ids_forty_two_attr_ids_26, R.attr.resources_resource_ids_forty_two_attr_ids_27, R.attr.resources_resource_ids_forty_two_attr_ids_28,
        R.attr.resources_resource_ids_forty_two_attr_ids_29, R.attr.resources_resource_ids_eighteen_attr_ids_14, R.attr.resources_resource_ids_eighteen_attr_ids_15,
        R.attr.resources_resource_ids_forty_two_attr_ids_32, R.attr.resources_resource_ids_forty_two_attr_ids_33, R.attr.resources_resource_ids_forty_two_attr_ids_34
    };

    /**
     * Seven own ids at slots 0 to 6. threeAttrIdsC reuses the ids at slots 4 and 6 as its slots 1
     * and 2.
     */
    public final static int[] sevenAttrIds = new int[] {
        R.attr.resources_resource_ids_seven_attr_ids_0, R.attr.resources_resource_ids_seven_attr_ids_1, R.attr.resources_resource_ids_seven_attr_ids_2,
        R.attr.resources_resource_ids_seven_attr_ids_3, R.attr.resources_resource_ids_seven_attr_ids_4, R.attr.resources_resource_ids_seven_attr_ids_5,
        R.attr.resources_resource_ids_seven_attr_ids_6
    };

    /**
     * Two own ids, indices 0 and 1.
     */
    public final static int[] twoAttrIds = new int[] {
        R.attr.resources_resource_ids_two_attr_ids_0, R.attr.resources_resource_ids_two_attr_ids_1
    };

    /**
     * Three ids at slots 0 to 2. The id at slot 1 is also the only entry of oneAttrIdsD, where it
     * is read with index 0 instead.
     */
    public final static int[] threeAttrIds = new int[] {
        R.attr.resources_resource_ids_three_attr_ids_0, R.attr.resources_resource_ids_three_attr_ids_1, R.attr.resources_resource_ids_three_attr_ids_2
    };

    /**
     * Two ids. Slot 0 is also the sole entry of oneAttrIdsB, so the same id is index 0 in both
     * arrays.
     */
    public final static int[] twoAttrIdsB = new int[] {
        R.attr.resources_resource_ids_two_attr_ids_b_0, R.attr.resources_resource_ids_two_attr_ids_b_1
    };

    /**
     * One entry, the same id as twoAttrIdsB slot 0, so only index 0 is valid.
     */
    public final static int[] oneAttrIdsB = new int[] {
        R.attr.resources_resource_ids_two_attr_ids_b_0
    };

    /**
     * Two own ids, indices 0 and 1.
     */
    public final static int[] twoAttrIdsC = new int[] {
        R.attr.resources_resource_ids_two_attr_ids_c_0, R.attr.resources_resource_ids_two_attr_ids_c_1
    };

    /**
     * Two literals at slots 0 and 1, then one R.attr reference at slot 2. An index of 2 reads the
     * only id that comes from the imported R class.
     */
    public final static int[] threeAttrIdsB = new int[] {
        16843017, 16843264, R.attr.resources_resource_ids_three_attr_ids_b_0
    };

    /**
     * Four own ids with suffix equal to slot, so indices 0 to 3 are in range.
     */
    public final static int[] fourAttrIds = new int[] {
        R.attr.resources_resource_ids_four_attr_ids_0, R.attr.resources_resource_ids_four_attr_ids_1, R.attr.resources_resource_ids_four_attr_ids_2,
        R.attr.resources_resource_ids_four_attr_ids_3
    };

    /**
     * Holds a single numeric literal and no R.attr reference, so its content does not depend on
     * the imported R class. Only index 0 is valid.
     */
    public final static int[] oneAttrIdsC = new int[] {
        16843296
    };

    /**
     * Slots 0 to 5 are literals. Slot 6 is eighteen_attr_ids_0, and twenty_one_attr_ids_1 to _9
     * follow at slots 7 to 15 (suffix plus six). Slot 16 is forty_two_attr_ids_29, slots 17 and 18
     * are the eighteen _14/_15 pair, and twenty_one_attr_ids_13 and _14 end at slots 19 and 20: 6
     * + 1 + 9 + 1 + 2 + 2 = 21 entries.
     */
    public final static int[] twentyOneAttrIds = new int[] {
        16842964, 16843191, 16843192,
        16843193, 16843194, 16843237,
        R.attr.resources_resource_ids_eighteen_attr_ids_0, R.attr.resources_resource_ids_twenty_one_attr_ids_1, R.attr.resources_resource_ids_twenty_one_attr_ids_2,
        R.attr.resources_resource_ids_twenty_one_attr_ids_3, R.attr.resources_resource_ids_twenty_one_attr_ids_4, R.attr.resources_resource_ids_twenty_one_attr_ids_5,
        R.attr.resources_resource_ids_twenty_one_attr_ids_6, R.attr.resources_resource_ids_twenty_one_attr_ids_7, R.attr.resources_resource_ids_twenty_one_attr_ids_8,
        R.attr.resources_resource_ids_twenty_one_attr_ids_9, R.attr.resources_resource_ids_forty_two_attr_ids_29, R.attr.resources_resource_ids_eighteen_attr_ids_14,
        R.attr.resources_resource_ids_eighteen_attr_ids_15, R.attr.resources_resource_ids_twenty_one_attr_ids_13, R.attr.resources_resource_ids_twenty_one_attr_ids_14
    };

    /**
     * One own id at slot 0, then sevenAttrIds slots 4 and 6 at slots 1 and 2. An id read with
     * index 4 there is read with index 1 here.
     */
    public final static int[] threeAttrIdsC = new int[] {
        R.attr.resources_resource_ids_three_attr_ids_c_0, R.attr.resources_resource_ids_seven_attr_ids_4, R.attr.resources_resource_ids_seven_attr_ids_6
    };

    /**
     * One literal at slot 0 shifts ten_attr_ids_k to slot k + 1. _0 is at 1 and _8 at 9, the last
     * index.
     */
    public final static int[] tenAttrIds = new int[] {
        16843277, R.attr.resources_resource_ids_ten_attr_ids_0, R.attr.resources_resource_ids_ten_attr_ids_1,
        R.attr.resources_resource_ids_ten_attr_ids_2, R.attr.resources_resource_ids_ten_attr_ids_3, R.attr.resources_resource_ids_ten_attr_ids_4,
        R.attr.resources_resource_ids_ten_attr_ids_5, R.attr.resources_resource_ids_ten_attr_ids_6, R.attr.resources_resource_ids_ten_attr_ids_7,
        R.attr.resources_resource_ids_ten_attr_ids_8
    };

    /**
     * The four literals at slots 0 to 3 are the same ids as twentyOneAttrIds slots 1 to 4, shifted
     * down by one. For example the first literal is index 0 here but index 1 there.
     * ten_attr_ids_b_0 to _5 fill slots 4 to 9, and _5 is also slot 8 of elevenAttrIds.
     */
    public final static int[] tenAttrIdsB = new int[] {
        16843191, 16843192, 16843193,
        16843194, R.attr.resources_resource_ids_ten_attr_ids_b_0, R.attr.resources_resource_ids_ten_attr_ids_b_1,
        R.attr.resources_resource_ids_ten_attr_ids_b_2, R.attr.resources_resource_ids_ten_attr_ids_b_3, R.attr.resources_resource_ids_ten_attr_ids_b_4,
        R.attr.resources_resource_ids_ten_attr_ids_b_5
    };

    /**
     * The literal at slot 0 is also the last literal of fortyTwoAttrIds (slot 6) and
     * twentyOneAttrIds (slot 5). Own ids sit at slots 1, 3, 4 and 9, and ids from other arrays
     * fill the rest. forty_two_attr_ids_29, the eighteen _14/_15 pair and
     * twenty_one_attr_ids_13/_14 are at slots 6, 7, 8, 10 and 11 here, not 16 to 20 as in
     * twentyOneAttrIds, because twelve_attr_ids_8 sits between them.
     */
    public final static int[] twelveAttrIds = new int[] {
        16843237, R.attr.resources_resource_ids_twelve_attr_ids_0, R.attr.resources_resource_ids_forty_two_attr_ids_0,
        R.attr.resources_resource_ids_twelve_attr_ids_2, R.attr.resources_resource_ids_twelve_attr_ids_3, R.attr.resources_resource_ids_forty_two_attr_ids_2,
        R.attr.resources_resource_ids_forty_two_attr_ids_29, R.attr.resources_resource_ids_eighteen_attr_ids_14, R.attr.resources_resource_ids_eighteen_attr_ids_15,
        R.attr.resources_resource_ids_twelve_attr_ids_8, R.attr.resources_resource_ids_twenty_one_attr_ids_13, R.attr.resources_resource_ids_twenty_one_attr_ids_14
    };

    /**
     * Two ids. Slot 1 is also the only entry of oneAttrIdsF.
     */
    public final static int[] twoAttrIdsD = new int[] {
        R.attr.resources_resource_ids_two_attr_ids_d_0, R.attr.resources_resource_ids_two_attr_ids_d_1
    };

    /**
     * Same ids in the same order as twoAttrIdsD, but built by its own new int[] expression, so it
     * is a separate array object. Any index valid for one is valid for the other and reads the
     * same id.
     */
    public final static int[] twoAttrIdsE = new int[] {
        R.attr.resources_resource_ids_two_attr_ids_d_0, R.attr.resources_resource_ids_two_attr_ids_d_1
    };

    /**
     * Exactly the eighteen_attr_ids_14 and _15 pair that also appears at slots 16–17 of
     * eighteenAttrIds, 37–38 of fortyTwoAttrIds, 17–18 of twentyOneAttrIds, 7–8 of twelveAttrIds
     * and 55–56 of sixtyFiveAttrIds. Here they are simply indices 0 and 1.
     */
    public final static int[] twoAttrIdsF = new int[] {
        R.attr.resources_resource_ids_eighteen_attr_ids_14, R.attr.resources_resource_ids_eighteen_attr_ids_15
    };

    /**
     * Two literals and one R.attr reference. Only slot 0 differs from threeAttrIdsE; the ids at
     * slots 1 and 2 are the same in both arrays.
     */
    public final static int[] threeAttrIdsD = new int[] {
        16843958, 16844159, R.attr.resources_resource_ids_three_attr_ids_d_0
    };

    /**
     * Matches threeAttrIdsD at slots 1 and 2. Its slot 0 literal is the same id as slot 0 of
     * fortyTwoAttrIds and threeAttrIdsH.
     */
    public final static int[] threeAttrIdsE = new int[] {
        16842804, 16844159, R.attr.resources_resource_ids_three_attr_ids_d_0
    };

    /**
     * Three own ids with suffix equal to slot, indices 0 to 2.
     */
    public final static int[] threeAttrIdsF = new int[] {
        R.attr.resources_resource_ids_three_attr_ids_f_0, R.attr.resources_resource_ids_three_attr_ids_f_1, R.attr.resources_resource_ids_three_attr_ids_f_2
    };

    /**
     * Slots 0 and 1 reuse eighteen_attr_ids_0 and twenty_one_attr_ids_3, and slot 8 reuses
     * ten_attr_ids_b_5. The own eleven_attr_ids entries keep a suffix equal to their slot (2 to 7,
     * 9 and 10). Last index 10.
     */
    public final static int[] elevenAttrIds = new int[] {
        R.attr.resources_resource_ids_eighteen_attr_ids_0, R.attr.resources_resource_ids_twenty_one_attr_ids_3, R.attr.resources_resource_ids_eleven_attr_ids_2,
        R.attr.resources_resource_ids_eleven_attr_ids_3, R.attr.resources_resource_ids_eleven_attr_ids_4, R.attr.resources_resource_ids_eleven_attr_ids_5,
        R.attr.resources_resource_ids_eleven_attr_ids_6, R.attr.resources_resource_ids_eleven_attr_ids_7, R.attr.resources_resource_ids_ten_attr_ids_b_5,
        R.attr.resources_resource_ids_eleven_attr_ids_9, R.attr.resources_resource_ids_eleven_attr_ids_10
    };

    /**
     * One entry, the id at threeAttrIds slot 1, read here with index 0.
     */
    public final static int[] oneAttrIdsD = new int[] {
        R.attr.resources_resource_ids_three_attr_ids_1
    };

    /**
     * One own id, index 0 only.
     */
    public final static int[] oneAttrIdsE = new int[] {
        R.attr.resources_resource_ids_one_attr_ids_e_0
    };

    /**
     * Ten own ids whose suffix equals their slot, 0 to 9. An index of 10 or more is out of range.
     */
    public final static int[] tenAttrIdsC = new int[] {
        R.attr.resources_resource_ids_ten_attr_ids_c_0, R.attr.resources_resource_ids_ten_attr_ids_c_1, R.attr.resources_resource_ids_ten_attr_ids_c_2,
        R.attr.resources_resource_ids_ten_attr_ids_c_3, R.attr.resources_resource_ids_ten_attr_ids_c_4, R.attr.resources_resource_ids_ten_attr_ids_c_5,
        R.attr.resources_resource_ids_ten_attr_ids_c_6, R.attr.resources_resource_ids_ten_attr_ids_c_7, R.attr.resources_resource_ids_ten_attr_ids_c_8,
        R.attr.resources_resource_ids_ten_attr_ids_c_9
    };

    /**
     * Slot 0 is a literal also found at slot 0 of eighteenAttrIds, slot 4 of fortyTwoAttrIds and
     * slot 2 of sixtyFiveAttrIds. eight_attr_ids_0 to _2 take slots 1 to 3, and slots 4 to 6 are
     * borrowed from other arrays. eight_attr_ids_6 closes at slot 7, one above its suffix.
     */
    public final static int[] eightAttrIds = new int[] {
        16843039, R.attr.resources_resource_ids_eight_attr_ids_0, R.attr.resources_resource_ids_eight_attr_ids_1,
        R.attr.resources_resource_ids_eight_attr_ids_2, R.attr.resources_resource_ids_eighteen_attr_ids_0, R.attr.resources_resource_ids_twenty_one_attr_ids_1,
        R.attr.resources_resource_ids_twenty_one_attr_ids_3, R.attr.resources_resource_ids_eight_attr_ids_6
    };

    /**
     * One entry, the id at twoAttrIdsD and twoAttrIdsE slot 1, read here with index 0.
     */
    public final static int[] oneAttrIdsF = new int[] {
        R.attr.resources_resource_ids_two_attr_ids_d_1
    };

    /**
     * Only numeric literals, with no R.attr reference. Its last entry is also slot 5 of
     * fortyTwoAttrIds.
     */
    public final static int[] threeAttrIdsG = new int[] {
        16842754, 16842994, 16843087
    };

    /**
     * Twenty-six own ids whose suffix equals their slot. Index 25 is the last; for example attrS3
     * = 25 would read twenty_six_attr_ids_25.
     */
    public final static int[] twentySixAttrIds = new int[] {
        R.attr.resources_resource_ids_twenty_six_attr_ids_0, R.attr.resources_resource_ids_twenty_six_attr_ids_1, R.attr.resources_resource_ids_twenty_six_attr_ids_2,
        R.attr.resources_resource_ids_twenty_six_attr_ids_3, R.attr.resources_resource_ids_twenty_six_attr_ids_4, R.attr.resources_resource_ids_twenty_six_attr_ids_5,
        R.attr.resources_resource_ids_twenty_six_attr_ids_6, R.attr.resources_resource_ids_twenty_six_attr_ids_7, R.attr.resources_resource_ids_twenty_six_attr_ids_8,
        R.attr.resources_resource_ids_twenty_six_attr_ids_9, R.attr.resources_resource_ids_twenty_six_attr_ids_10, R.attr.resources_resource_ids_twenty_six_attr_ids_11,
        R.attr.resources_resource_ids_twenty_six_attr_ids_12, R.attr.resources_resource_ids_twenty_six_attr_ids_13, R.attr.resources_resource_ids_twenty_six_attr_ids_14,
        R.attr.resources_resource_ids_twenty_six_attr_ids_15, R.attr.resources_resource_ids_twenty_six_attr_ids_16, R.attr.resources_resource_ids_twenty_six_attr_ids_17,
        R.attr.resources_resource_ids_twenty_six_attr_ids_18, R.attr.resources_resource_ids_twenty_six_attr_ids_19, R.attr.resources_resource_ids_twenty_six_attr_ids_20,
        R.attr.resources_resource_ids_twenty_six_attr_ids_21, R.attr.resources_resource_ids_twenty_six_attr_ids_22, R.attr.resources_resource_ids_twenty_six_attr_ids_23,
        R.attr.resources_resource_ids_twenty_six_attr_ids_24, R.attr.resources_resource_ids_twenty_six_attr_ids_25
    };

    /**
     * Twelve literals in increasing order take slots 0 to 11, so sixteen_attr_ids_k sits at slot k
     * + 12, from 12 to 15. Three literals recur elsewhere: slots 0 and 3 match fortyTwoAttrIds
     * slots 1 and 2, and slot 4 matches sixtyFiveAttrIds slot 1.
     */
    public final static int[] sixteenAttrIds = new int[] {
        16842901, 16842902, 16842903,
        16842904, 16842906, 16842907,
        16843105, 16843106, 16843107,
        16843108, 16843692, 16844165,
        R.attr.resources_resource_ids_sixteen_attr_ids_0, R.attr.resources_resource_ids_sixteen_attr_ids_1, R.attr.resources_resource_ids_sixteen_attr_ids_2,
        R.attr.resources_resource_ids_sixteen_attr_ids_3
    };

    /**
     * One own id, index 0 only.
     */
    public final static int[] oneAttrIdsG = new int[] {
        R.attr.resources_resource_ids_one_attr_ids_g_0
    };

    /**
     * Five literals take slots 0 to 4, so sixty_five_attr_ids_k sits at slot k + 5 for k from 0 to
     * 49 (slots 5 to 54) and from 52 to 59 (slots 57 to 64). Slots 55 and 56 hold the shared
     * eighteen _14/_15 pair. This is the only array long enough for the 42 to 64 index values
     * above.
     */
    public final static int[] sixtyFiveAttrIds = new int[] {
        16842766, 16842906, 16843039,
        16843071, 16843088, R.attr.resources_resource_ids_sixty_five_attr_ids_0,
        R.attr.resources_resource_ids_sixty_five_attr_ids_1, R.attr.resources_resource_ids_sixty_five_attr_ids_2, R.attr.resources_resource_ids_sixty_five_attr_ids_3,
        R.attr.resources_resource_ids_sixty_five_attr_ids_4, R.attr.resources_resource_ids_sixty_five_attr_ids_5, R.attr.resources_resource_ids_sixty_five_attr_ids_6,
        R.attr.resources_resource_ids_sixty_five_attr_ids_7, R.attr.resources_resource_ids_sixty_five_attr_ids_8, R.attr.resources_resource_ids_sixty_five_attr_ids_9,
        R.attr.resources_resource_ids_sixty_five_attr_ids_10, R.attr.resources_resource_ids_sixty_five_attr_ids_11, R.attr.resources_resource_ids_sixty_five_attr_ids_12,
        R.attr.resources_resource_ids_sixty_five_attr_ids_13, R.attr.resources_resource_ids_sixty_five_attr_ids_14, R.attr.resources_resource_ids_sixty_five_attr_ids_15,
        R.attr.resources_resource_ids_sixty_five_attr_ids_16, R.attr.resources_resource_ids_sixty_five_attr_ids_17, R.attr.resources_resource_ids_sixty_five_attr_ids_18,
        R.attr.resources_resource_ids_sixty_five_attr_ids_19, R.attr.resources_resource_ids_sixty_five_attr_ids_20, R.attr.resources_resource_ids_sixty_five_attr_ids_21,
        R.attr.resources_resource_ids_sixty_five_attr_ids_22, R.attr.resources_resource_ids_sixty_five_attr_ids_23, R.attr.resources_resource_ids_sixty_five_attr_ids_24,
        R.attr.resources_resource_ids_sixty_five_attr_ids_25, R.attr.resources_resource_ids_sixty_five_attr_ids_26, R.attr.resources_resource_ids_sixty_five_attr_ids_27,
        R.attr.resources_resource_ids_sixty_five_attr_ids_28, R.attr.resources_resource_ids_sixty_five_attr_ids_29, R.attr.resources_resource_ids_sixty_five_attr_ids_30,
        R.attr.resources_resource_ids_sixty_five_attr_ids_31, R.attr.resources_resource_ids_sixty_five_attr_ids_32, R.attr.resources_resource_ids_sixty_five_attr_ids_33,
        R.attr.resources_resource_ids_sixty_five_attr_ids_34, R.attr.resources_resource_ids_sixty_five_attr_ids_35, R.attr.resources_resource_ids_sixty_five_attr_ids_36,
        R.attr.resources_resource_ids_sixty_five_attr_ids_37, R.attr.resources_resource_ids_sixty_five_attr_ids_38, R.attr.resources_resource_ids_sixty_five_attr_ids_39,
        R.attr.resources_resource_ids_sixty_five_attr_ids_40, R.attr.resources_resource_ids_sixty_five_attr_ids_41, R.attr.resources_resource_ids_sixty_five_attr_ids_42,
        R.attr.resources_resource_ids_sixty_five_attr_ids_43, R.attr.resources_resource_ids_sixty_five_attr_ids_44, R.attr.resources_resource_ids_sixty_five_attr_ids_45,
        R.attr.resources_resource_ids_sixty_five_attr_ids_46, R.attr.resources_resource_ids_sixty_five_attr_ids_47, R.attr.resources_resource_ids_sixty_five_attr_ids_48,
        R.attr.resources_resource_ids_sixty_five_attr_ids_49, R.attr.resources_resource_ids_eighteen_attr_ids_14, R.attr.resources_resource_ids_eighteen_attr_ids_15,
        R.attr.resources_resource_ids_sixty_five_attr_ids_52, R.attr.resources_resource_ids_sixty_five_attr_ids_53, R.attr.resources_resource_ids_sixty_five_attr_ids_54,
        R.attr.resources_resource_ids_sixty_five_attr_ids_55, R.attr.resources_resource_ids_sixty_five_attr_ids_56, R.attr.resources_resource_ids_sixty_five_attr_ids_57,
        R.attr.resources_resource_ids_sixty_five_attr_ids_58, R.attr.resources_resource_ids_sixty_five_attr_ids_59
    };

    /**
     * A literal at slot 0, the same id as slot 0 of fortyTwoAttrIds and threeAttrIdsE, followed by
     * two own ids at slots 1 and 2.
     */
    public final static int[] threeAttrIdsH = new int[] {
        16842804, R.attr.resources_resource_ids_three_attr_ids_h_0, R.attr.resources_resource_ids_three_attr_ids_h_1
    };
}
