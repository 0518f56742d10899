/*
 * Implements a 48-round tweakable block cipher on 48-bit blocks with a 48-bit key and a 32-bit
 * tweak, held as arrays of one bit per byte, least significant bit first. Each encrypt round XORs
 * the key, permutes bit positions, XORs a 6-bit round counter into the lowest bits and passes 16
 * three-bit groups through S-boxes whose row is chosen by two tweak bits. decrypt runs the inverse
 * steps in the opposite order, using rev_sbox, the inverted index map and a backward-stepping
 * counter.
 */
package com.jalvotec.systemtrailcamera.util;

import java.util.LinkedList;

/**
 * Java implementation of PRINTcipher.
 */

class PrintCipher {

    static byte [][] _sbox =    {{0,1,3,6,7,4,5,2},
            {0,1,7,4,3,6,5,2},
            {0,3,1,6,7,5,4,2},
            {0,7,3,5,1,4,6,2}};
    /**
     * Each row is the inverse of the same _sbox row: _sbox[2][3] is 6 and rev_sbox[2][6] is 3.
     */
    static byte [][] rev_sbox = {{0,1,7,2,5,6,3,4},
            {0,1,7,4,3,6,5,2},
            {0,2,7,1,6,5,3,4},
            {0,4,7,2,5,3,6,1}};

    /**
     * Keeps only the low length bits, so num2bits(6, 3) gives {0, 1, 1} and higher bits of a long
     * input are dropped.
     */
    public static  byte[] num2bits(long decimal, int length) {
        byte[] bits = new byte[length];

        for (int i = 0; i < length; i++) {
            bits[i] = (byte) (decimal & 1);
            decimal >>= 1;
        }

        return bits;
    }

    public static long bits2num(byte[] bits) {
        long num = 0;

        for (int i=0; i<bits.length; i++) {
            num += ((long) bits[i]) << i;
        }

        return num;
    }


    /**
     * Treats the list as a 6-bit shift register: the new first bit is last XOR second-last XOR 1,
     * so from all zeros the first step gives [1,0,0,0,0,0].
     */
    public static LinkedList<Integer> _update_round_counter( LinkedList<Integer> rc) {
        Integer nrc = rc.get(rc.size() - 1) ^ 1 ^ rc.get(rc.size() - 2);
        rc.removeLast();
        rc.addFirst(nrc);
        return rc;
    }

    /**
     * Undoes one forward step: first XOR last XOR 1 rebuilds the dropped last bit, which is moved
     * back to the end.
     */
    public static LinkedList<Integer> _update_rev_round_counter( LinkedList<Integer> rc) {
        Integer nrc = rc.get(0) ^ 1 ^ rc.get(rc.size() - 1);
        rc.removeFirst();
        rc.addLast(nrc);
        return rc;
    }


    public static long encrypt( long plainText,  long key,  long tweak) {
         LinkedList<Integer> rc = new LinkedList<Integer>();
        rc.add(0, 0);
        rc.add(1, 0);
        rc.add(2, 0);
        rc.add(3, 0);
        rc.add(4, 0);
        rc.add(5, 0);
         byte[] state = num2bits(plainText,48);
         byte[] rkey = num2bits(key,48);
         byte[] rtweak = num2bits(tweak,32);
         byte[] out = new byte[48];

        for (int i = 0; i < 48; i++) {  // rounds
            for (int j = 0; j < 48; j++) { // key xor
                state[j] ^= rkey[j];
            }
            for (int j = 0; j < 47; j++) // permutation layer
            {
                // Bit j moves to 3j mod 47 for j below 47 while bit 47 stays put; for example, bit
                // 16 goes to 1.
                int p_index = (j * 3) % 47;
                out[p_index] = state[j];
            }
            out[47] = state[47];

            rc = _update_round_counter(rc);
            for (int k=0; k < rc.size(); k++) {
                out[k] ^= rc.get(k);
            }

            for (int j = 0; j < 16; j++) // sbox layer
            {
                byte[] _in = new byte[3];
                byte[] _tweak = new byte[2];
                for (int k=0; k<3; k++) {
                    _in[k] = out[(j*3) + k];
                }

                for (int k=0; k<2; k++) {
                    _tweak[k] = rtweak[(j*2) + k];
                }

                int _lookup = (int) bits2num(_in); //3 bits to int

                // Two tweak bits pick one of the four rows. Input bits {1,1,0} are 3 and tweak
                // bits {0,1} are 2, so the output is _sbox[2][3] = 6.
                byte tempRes = _sbox[(int) bits2num(_tweak)][_lookup]; // 3 bit sbox

                byte[] res = num2bits(tempRes,3); //convert tempRes to 3 bits

                for (int k=0; k<3; k++) {
                    state[(j*3) + k] = res[k];
                }
            }

        }

       return bits2num(state); //convert
    }

    public static long decrypt( long cipherText,  long key,  long tweak ) {
         byte[] out = new byte[48];
         byte [] state = num2bits(cipherText,48);
         byte[] rkey = num2bits(key,48);
         byte[] rtweak = num2bits(tweak,32);

        LinkedList<Integer> rc = new LinkedList<Integer>();
        rc.add(0, 1);
        rc.add(1, 0);
        rc.add(2, 0);
        rc.add(3, 1);
        rc.add(4, 0);
        rc.add(5, 0);
        int o;
        for (int i = 0; i < 48; i++) {  // rounds

            for (int j = 0; j < 16; j++) // sbox layer
            {

                byte[] _in = new byte[3];
                byte[] _tweak = new byte[2];
                for (int k=0; k<3; k++) {
                    _in[k] = state[(j*3) + k];
                }

                for (int k=0; k<2; k++) {
                    _tweak[k] = rtweak[(j*2) + k];
                }

                int _lookup = (int) bits2num(_in);

                byte tempRes = rev_sbox[(int) bits2num(_tweak)][_lookup];
                byte[] res = num2bits(tempRes, 3);
                for (int k=0; k<3; k++) { // copy into out
                    out[(j*3) + k] = res[k];
                }
            }

            rc = _update_rev_round_counter(rc);
            for (int k=0; k < rc.size(); k++) {
                out[k] ^= rc.get(k);
            }

            for (int j = 0; j < 48; j++) // permutation layer
            {
                // Reads out[3j mod 47] back into position j, split into the three ranges that 3j
                // mod 47 falls into.
                o = j;
                if (j < 16) {
                    o = (j * 3);
                } else if (j > (16 - 1) && j < 32) {
                    o = ((j - 16) * 3) + 1;
                } else if (j >= 32) {
                    o = ((j - 32) * 3) + 2;
                }
                state[j] = out[o];
            }

            for (int j = 0; j < 48; j++) {
                state[j] ^= rkey[j];
            }
        }

        return bits2num(state);
    }

}
