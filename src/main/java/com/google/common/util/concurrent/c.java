/*
 * Holds a long and, when applied, passes it and the operand to an AtomicLongMap static helper,
 * then returns the held long unchanged.
 */
package com.google.common.util.concurrent;

import java.util.function.LongUnaryOperator;

public final class c implements LongUnaryOperator {

  private final long a;

  public c(long a) {
    this.a = a;
  }

  @Override
  public final long applyAsLong(long operand) {
    long value = this.a;
    AtomicLongMap.access$13000(value, operand);
    return value;
  }
}
