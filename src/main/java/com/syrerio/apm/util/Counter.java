/*
 * Counts down from a fixed amount and reports true on the decrement that reaches zero or below,
 * then refills to that amount. With Counter(3), three decrement() calls give false, false, true.
 */
package com.syrerio.apm.util;

public class Counter
{
        private int _how_many;
        private int count;
        
        public Counter(int howMany)
        {
                this._how_many = howMany;
                this.count = _how_many;
        }
        
        public boolean decrement()
        {
                return decrement(1);
        }
        
        /**
         * Overshoot is dropped on refill: from a count of 2, decrement(5) reaches -3, returns true
         * and restores the full amount.
         */
        public boolean decrement(int amount)
        {
                this.count -= amount;
                if(this.count <= 0)
                {
                        this.count = this._how_many;
                        return true;
                }
                else
                {
                        return false;
                }
        }

        /**
         * The full amount the countdown starts from.
         */
        public int get_how_many()
        {
                return _how_many;
        }

        /**
         * What is left before the next decrement reports true.
         */
        public int getCount()
        {
                return count;
        }
}
