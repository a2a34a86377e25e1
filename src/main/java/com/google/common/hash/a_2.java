/*
 * Binary operator over two BloomFilter objects: it passes both to a BloomFilter static helper and
 * returns the first instance.
 */
package com.google.common.hash;

import java.util.function.BinaryOperator;

public final class a_2 implements BinaryOperator {
  public static final a_2 a = new a_2();

  private a_2() {}

  @Override
  public final Object apply(Object bloomFilter1, Object bloomFilter2) {
    BloomFilter filter = (BloomFilter) bloomFilter1;
    BloomFilter.access$13000(filter, (BloomFilter) bloomFilter2);
    return filter;
  }
}
